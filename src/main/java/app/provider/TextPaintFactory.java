/*
 * h() builds a new DrawingDao on every call from the results of the two stored objects' h()
 * methods, cast to Context and RenderConfig.
 */
package app.provider;

import android.content.Context;

import app.progress.DrawingDao;
import config.RenderConfig;

import com.google.android.gms.internal.ads.Gf;
import com.google.android.gms.internal.ads.IF;
import com.google.android.gms.internal.ads.MF;
import com.google.android.gms.internal.ads.Nf;

public final class TextPaintFactory implements IF {
    public final MF contextProvider;
    public final MF configProvider;

    public TextPaintFactory(Gf contextProvider, Nf configProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
    }

    @Override
    public final Object h() {
        // If either result has another type, the cast throws ClassCastException.
        return new DrawingDao((Context)this.contextProvider.h(), (RenderConfig)this.configProvider.h());
    }
}
