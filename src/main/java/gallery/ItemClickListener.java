/*
 * Handles clicks in modes chosen by mode, and the three Object fields mean different things in
 * each mode. Mode 0 serves ImageAdapter's carousel: a click on the centered item reports it to the
 * adapter's ClickListener, while a click on any other item scrolls it to the center the shorter
 * way round. Mode 1 opens an ad link, falls back to an external link and reports each failure. Any
 * other mode debounces a click on an ImageContainerHolder and posts a DelayedAction.
 */
package gallery;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import ad.config.AdConfig;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import app.proxy.SharedMediaPlayerHolder;
import app.ui.holder.ImageContainerHolder;

import callbacks.ErrorCallback;

import com.yarolegovich.discretescrollview.InfiniteScrollAdapter;

import com.prisavan.baby.games.coloring.book.kids.R;
import com.prisavan.baby.games.coloring.book.kids.webservice.ApiClient;
import com.prisavan.baby.games.coloring.book.kids.webservice.ClientInfo;

import dispatch.DelayedAction;

import listeners.ClickListener;


import text.TextUtil;

import java.util.List;

public final class ItemClickListener implements View.OnClickListener {
    /**
     * 0 means a carousel item, 1 an ad image, and any other value a container item; only the first
     * constructor can set a value other than 1.
     */
    public final int mode;
    public final Object target;
    public final Object payload;
    public final Object owner;

    /**
     * owner is the adapter, target is the holder and payload is the item view, which later
     * supplies the view for the click sound.
     */
    public ItemClickListener(RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, View view, int mode) {
        this.mode = mode;
        this.owner = adapter;
        this.target = holder;
        this.payload = view;
    }

    /**
     * target is the clicked image, payload is the ad settings and owner is the activity used for
     * error reports, which may be null.
     */
    public ItemClickListener(ImageView imageView, AdConfig config, Activity activity) {
        this.mode = 1;
        this.target = imageView;
        this.payload = config;
        this.owner = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                ImageViewHolder imageViewHolder = (ImageViewHolder) this.target;
                // A holder that is not bound to any position ignores the click.
                if (imageViewHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    ImageAdapter imageAdapter = (ImageAdapter) this.owner;
                    InfiniteScrollAdapter helper = imageAdapter.helper;
                    // Adapter positions run over an endlessly repeated range, so both sides are
                    // mapped to real item indexes before they are compared.
                    if (helper.toRealPosition(imageViewHolder.getAdapterPosition()) == helper.toRealPosition(helper.state.currentPosition)) {
                        ClickListener listener = imageAdapter.listener;
                        List items = imageAdapter.items;
                        Object item = items.get(helper.toRealPosition(helper.state.currentPosition));
                        listener.onItemClick(helper.toRealPosition(helper.state.currentPosition), item);
                        SharedMediaPlayerHolder.playSound((View) this.payload, R.raw.click_effect);
                    } else {
                        RecyclerView recyclerView = (RecyclerView) imageViewHolder.itemView.getParent();
                        int position = helper.toRealPosition(imageViewHolder.getAdapterPosition());
                        RecyclerView.Adapter adapter = helper.wrapped;
                        // A real position that is not below the wrapped adapter's item count
                        // throws instead of scrolling.
                        if (position >= adapter.getItemCount()) {
                            throw new IndexOutOfBoundsException(TextUtil.concat(position, adapter.getItemCount(),
                                    "requested position is outside adapter's bounds: position=", ", size="));
                        }
                        int targetPosition = helper.state.currentPosition;
                        int currentPosition = helper.toRealPosition(targetPosition);
                        if (position != currentPosition) {
                            // Choose the closer of the direct and the wrapped-around target.
                            int delta = position - currentPosition;
                            int directTarget = targetPosition + delta;
                            int wrappedTarget = (position > currentPosition ? delta - adapter.getItemCount() : delta + adapter.getItemCount()) + targetPosition;
                            int directDistance = Math.abs(targetPosition - directTarget);
                            int wrappedDistance = Math.abs(targetPosition - wrappedTarget);
                            // With 5 items, current real 4 and clicked real 0, delta is -4: the
                            // direct target is 4 steps back and the wrapped one is 1 step forward,
                            // so the wrapped target wins. With 4 items, current 0 and clicked 2,
                            // both targets are 2 away, and the tie goes to the forward, direct
                            // one.
                            if (directDistance == wrappedDistance ? directTarget > targetPosition : directDistance < wrappedDistance) {
                                targetPosition = directTarget;
                            } else {
                                targetPosition = wrappedTarget;
                            }
                        }
                        // No scroll starts while layout is suppressed, and a missing layout
                        // manager only logs.
                        recyclerView.smoothScrollToPosition(targetPosition);
                    }
                }
                return;
            case 1:
                ImageView imageView = (ImageView) this.target;
                AdConfig config = (AdConfig) this.payload;
                Activity activity = (Activity) this.owner;
                try {
                    // Any exception here, including a bad URL or no app to handle the VIEW intent,
                    // moves on to error reporting and the external link.
                    Uri uri = Uri.parse(config.getAdsUrl());
                    imageView.getContext().startActivity(new Intent("android.intent.action.VIEW", uri));
                } catch (Exception e) {
                    // A report is sent only while the activity is still live; otherwise the
                    // failure is dropped. The _ads_75_ and _ads_97_ tags tell the two failures
                    // apart.
                    if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), activity.getClass().getSimpleName() + "_ads_75_" + e);
                        ApiClient.getInstance().api.send_error_in_app(new ClientInfo(activity), body).enqueue(new ErrorCallback(1));
                    }
                    try {
                        // The external link is skipped when it is null or the literal "0".
                        if (config.getAdsUrlExternal() != null && !config.getAdsUrlExternal().equals("0")) {
                            imageView.getContext().startActivity(new Intent("android.intent.action.VIEW", Uri.parse(config.getAdsUrlExternal())));
                        }
                    } catch (Exception e1) {
                        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                            RequestBody body = RequestBody.create(MediaType.parse("text/plain"), activity.getClass().getSimpleName() + "_ads_97_" + e1);
                            ApiClient.getInstance().api.send_error_in_app(new ClientInfo(activity), body).enqueue(new ErrorCallback(2));
                        }
                    }
                }
                return;
            default:
                ImageContainerHolder imageContainerHolder = (ImageContainerHolder) this.target;
                if (imageContainerHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    RecyclerView recyclerView = (RecyclerView) imageContainerHolder.itemView.getParent();
                    // The enabled flag acts as a debounce: the list is disabled before the delayed
                    // action is posted, so later clicks are ignored until it is enabled again.
                    if (recyclerView.isEnabled()) {
                        SharedMediaPlayerHolder.bounce(imageContainerHolder.itemView);
                        recyclerView.setEnabled(false);
                        // The position is captured at click time, so the action that runs 200 ms
                        // later gets the clicked item's position.
                        int clickedPosition = imageContainerHolder.getAdapterPosition();
                        SharedMediaPlayerHolder.playSound(view, R.raw.click_effect);
                        imageContainerHolder.itemView.postDelayed(new DelayedAction(clickedPosition, 11, this), 200L);
                    }
                }
                return;
        }
    }
}
