/*
 * Holds two untyped slots whose contents depend on which constructor built the instance, and
 * serves many unrelated callers through them. The roles include reading and updating the Room
 * progress table, registering constructors keyed by their a and b fields, forwarding fragment
 * lifecycle events to a parent manager, continuing a request queue, retrying measurement triggers
 * with a doubling delay, and posting results through a Handler. Each method casts primary and
 * secondary to the types it expects, so it only works on an instance built for that role. Apart
 * from the constructors, only i and z branch on kind.
 */
package app.progress;

import loading.LoaderHolder;

import measurement.LogArgument;
import measurement.MeasurementFlags;
import measurement.MeasurementHost;
import measurement.MeasurementLog;
import measurement.MeasurementService;
import measurement.RetryTask;
import measurement.Trigger;

import holder.HolderTarget;

import adsconfig.AdsSettings;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.SparseArray;
import android.util.SparseIntArray;

import androidx.fragment.app.FragmentManagerInternals;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.common.util.concurrent.ListenableFuture;

import com.google.android.gms.internal.ads.CA;
import com.google.android.gms.internal.ads.FA;
import com.google.android.gms.internal.ads.Fk;
import com.google.android.gms.internal.ads.GA;
import com.google.android.gms.internal.ads.HJ;
import com.google.android.gms.internal.ads.JJ;
import com.google.android.gms.internal.ads.KJ;
import com.google.android.gms.internal.ads.Lj;
import com.google.android.gms.internal.ads.Ln;
import com.google.android.gms.internal.ads.Mk;
import com.google.android.gms.internal.ads.Ns;
import com.google.android.gms.internal.ads.Qw;
import com.google.android.gms.internal.ads.Rt;
import com.google.android.gms.internal.ads.SG;
import com.google.android.gms.internal.ads.U7;
import com.google.android.gms.internal.ads.Ut;
import com.google.android.gms.internal.ads.Ws;
import com.google.android.gms.internal.ads.X0_2;
import com.google.android.gms.internal.ads.X7;
import com.google.android.gms.internal.ads.Xw;
import com.google.android.gms.internal.ads.Zi;
import com.google.android.gms.internal.ads.ce;
import com.google.android.gms.internal.ads.de;
import com.google.android.gms.internal.ads.ee;
import com.google.android.gms.internal.ads.fe;
import com.google.android.gms.internal.ads.gb;
import com.google.android.gms.internal.ads.hH;
import com.google.android.gms.internal.ads.l0_2;
import com.google.android.gms.internal.ads.ly;
import com.google.android.gms.internal.ads.mH;
import com.google.android.gms.internal.ads.np;
import com.google.android.gms.internal.ads.nx;
import com.google.android.gms.internal.ads.oc;
import com.google.android.gms.internal.ads.pb;
import com.google.android.gms.internal.ads.pw;
import com.google.android.gms.internal.ads.wy;
import com.google.android.gms.internal.ads.xc;
import com.google.android.gms.internal.ads.xf;
import com.google.android.gms.internal.ads.xy;
import com.google.android.gms.internal.ads.yp;
import com.prisavan.baby.games.coloring.book.kids.Database.Data_Base;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

// Shared holder; what primary and secondary contain depends on kind.
public class TaskDispatcher implements BaseGmsClient.BaseOnConnectionFailedListener, connection.ConnectionCallbacks, wy, xf, ly, Ns, KJ {
  /**
   * Fixed at construction and read only by the int constructor, i and z. Values set here include
   * 0, 3, 13, 16, 17 and 19, plus whatever callers pass to the generic constructors.
   */
  public final int kind;
  /**
   * Public and mutable, and cast without checks by every method, so a value of the wrong type
   * fails with ClassCastException at first use.
   */
  public Object primary;
  public Object secondary;

  /**
   * Only kinds 13, 16 and 20 fill the slots here; any other kind leaves both null, so the caller
   * must assign them before any method reads them.
   */
  public TaskDispatcher(int kind) {
    this.kind = kind;
    switch(kind) {
      case 13: {
        this.primary = new HashMap<>();
        this.secondary = new HashMap<>();
        return;
      }
      case 16: {
        // Unlike the HolderTarget constructor, this path leaves secondary null, so storeValues on
        // such an instance returns null.
        this.primary = new holder.StoredValues();
        this.secondary = null;
        return;
      }
      case 20: {
        // SparseIntArray starts empty; the GoogleApiAvailability singleton goes in secondary.
        GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
        this.primary = new SparseIntArray();
        this.secondary = availability;
        return;
      }
      default: {
        return;
      }
    }
  }

  private final void ignore(Object value) {
  }

  /**
   * The bind and executeUpdateDelete() run against one statement that is always handed back through
   * release(statement); setTransactionSuccessful() is reached only when both succeed, while
   * endTransaction() runs on every path, including a failed write.
   */
  public void update(ProgressDetails details) {
    RoomDatabase database = (RoomDatabase)this.primary;
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Expects the adapter built with 3 by the Data_Base constructor, the only one that
      // constructor stores.
      ProgressUpdateAdapter adapter = (ProgressUpdateAdapter)this.secondary;
      SupportSQLiteStatement statement = adapter.acquire();
      try {
        adapter.bind(statement, details);
        statement.executeUpdateDelete();
      }
      finally {
        adapter.release(statement);
      }
      database.setTransactionSuccessful();
    }
    finally {
      database.endTransaction();
    }
  }

  /**
   * Mutates the map in primary. Registering an equal constructor for a key already present is a
   * no-op, while a different one for the same a and b pair throws and leaves the existing entry in
   * place.
   */
  public void registerPrimitive(CA constructor) throws GeneralSecurityException {
    if(constructor == null) {
      throw new NullPointerException("primitive constructor must be non-null");
    }
    // Two constructors collide whenever their a and b values match, even if they are otherwise
    // different objects.
    FA key = new FA(constructor.a, constructor.b);
    HashMap registered = (HashMap)this.primary;
    if(registered.containsKey(key)) {
      CA existing = (CA)registered.get(key);
      // Equality is checked in both directions so that a one-sided equals on either object cannot
      // let a different constructor pass as a duplicate.
      if(existing.equals(constructor) && constructor.equals(existing)) {
        return;
      }
      throw new GeneralSecurityException("Attempt to register non-equal PrimitiveConstructor object for already existing object of type: " + key.toString());
    }
    registered.put(key, constructor);
  }

  @Override
  public ListenableFuture a_6() {
    // The timeout flag is read again on every call. Everything runs under the loader's monitor, so
    // only the first caller sets v, stores its request in C and calls d(); each later caller,
    // whatever request it holds, just gets a new timed future over the same loader.u and its
    // request is never stored.
    LoaderHolder source = (LoaderHolder)this.primary;
    xc request = (xc)this.secondary;
    U7 timeoutFlag = X7.Ga;
    long timeout = (long)((Long)AdsSettings.instance.flags.get(timeoutFlag));
    Ln loader = (Ln)source.loader;
    synchronized(loader) {
      if(loader.v) {
        return pw.R(loader.u, timeout, TimeUnit.MILLISECONDS, loader.A);
      }
      loader.v = true;
      loader.C = request;
      loader.d();
      ListenableFuture future = pw.R(loader.u, timeout, TimeUnit.MILLISECONDS, loader.A);
      // The listener is attached only once, to the future returned to the first caller.
      future.addListener(new Fk(loader, 5), ce.f);
      return future;
    }
  }

  /**
   * Builds one JJ per index from 0 to group.a - 1, using supports[index], so supports needs at
   * least group.a entries. With group.a = 0 the loop returns at once with count 0. The array
   * starts at 4; with group.a = 6, the fifth item finds capacity 4 < 5 and the array is copied to
   * size Qw.d(4, 5) before storing.
   */
  @Override
  public nx b(int type, Zi group, int[] supports) {
    int count = 0;
    Object[] items = new Object[4];
    int index;
    for(index = 0; true; ++index) {
      if(index >= group.a) {
        return Xw.o(count, items);
      }
      int support = supports[index];
      // Both slots are re-read each iteration but do not change, so every item shares the same
      // parameters and language.
      HJ parameters = (HJ)this.primary;
      String language = (String)this.secondary;
      JJ item = new JJ(type, group, index, parameters, support, language);
      int newCount = count + 1;
      int capacity = items.length;
      if(capacity < newCount) {
        items = Arrays.copyOf(items, Qw.d(capacity, newCount));
      }
      items[count] = item;
      count = newCount;
    }
  }

  /**
   * Forwards to the parent fragment's manager first, always with true, and only then walks this
   * dispatcher's own registrations. With the empty list made by the FragmentManagerInternals
   * constructor, the method returns after forwarding.
   */
  public void dispatchCreate(boolean onlyRecursive) {
    androidx.fragment.app.ParentFragment parent = ((FragmentManagerInternals)this.secondary).parent;
    if(parent != null) {
      parent.getParentFragmentManager().lifecycleDispatcher.dispatchCreate(true);
    }
    Iterator iterator = ((CopyOnWriteArrayList)this.primary).iterator();
    // any registered callback ends in an exception
    if(iterator.hasNext()) {
      l0_2.s(iterator.next());
      throw null;
    }
  }

  public void dispatchActivityCreated(boolean onlyRecursive) {
    FragmentManagerInternals manager = (FragmentManagerInternals)this.secondary;
    // Reading host.context means manager.host must be non-null before forwarding.
    Context context = manager.host.context;
    androidx.fragment.app.ParentFragment parent = manager.parent;
    if(parent != null) {
      parent.getParentFragmentManager().lifecycleDispatcher.dispatchActivityCreated(true);
    }
    Iterator iterator = ((CopyOnWriteArrayList)this.primary).iterator();
    if(iterator.hasNext()) {
      l0_2.s(iterator.next());
      throw null;
    }
  }

  @Override
  public void e(Object target, X0_2 callback) {
    // The listener pairs the callback with primary's y array, and target must be an hH because it
    // is cast here.
    SparseArray views = ((mH)this.primary).y;
    Lj listener = new Lj(callback, views);
    ((hH)target).d(((SG)this.secondary), listener);
  }

  /**
   * Same parent-first order as the other dispatch methods; the argument is not passed on, the
   * parent always receives true.
   */
  public void dispatchStart(boolean onlyRecursive) {
    androidx.fragment.app.ParentFragment parent = ((FragmentManagerInternals)this.secondary).parent;
    if(parent != null) {
      parent.getParentFragmentManager().lifecycleDispatcher.dispatchStart(true);
    }
    Iterator iterator = ((CopyOnWriteArrayList)this.primary).iterator();
    if(iterator.hasNext()) {
      l0_2.s(iterator.next());
      throw null;
    }
  }

  /**
   * Parent forwarding happens before the local list is touched, so the parent chain is notified
   * even when this level has registrations.
   */
  public void dispatchResume(boolean onlyRecursive) {
    androidx.fragment.app.ParentFragment parent = ((FragmentManagerInternals)this.secondary).parent;
    if(parent != null) {
      parent.getParentFragmentManager().lifecycleDispatcher.dispatchResume(true);
    }
    Iterator iterator = ((CopyOnWriteArrayList)this.primary).iterator();
    if(iterator.hasNext()) {
      l0_2.s(iterator.next());
      throw null;
    }
  }

  /**
   * Follows the same parent-then-local order as dispatchStart and dispatchResume.
   */
  public void dispatchPause(boolean onlyRecursive) {
    androidx.fragment.app.ParentFragment parent = ((FragmentManagerInternals)this.secondary).parent;
    if(parent != null) {
      parent.getParentFragmentManager().lifecycleDispatcher.dispatchPause(true);
    }
    Iterator iterator = ((CopyOnWriteArrayList)this.primary).iterator();
    if(iterator.hasNext()) {
      l0_2.s(iterator.next());
      throw null;
    }
  }

  @Override
  public void i(Object result) {
    switch(this.kind) {
      case 7: {
        ((fe)this.primary).l(result);
        return;
      }
      case 11: {
        loading.RequestQueue queue = (loading.RequestQueue)this.secondary;
        yp response = (yp)result;
        // Locked on the same queue as the kind 11 branch of z, so recording a result and picking
        // the next entry cannot interleave with a failure being handled. Only one next entry is
        // started here, unlike z's drain.
        synchronized(queue) {
          ((np)queue.pending).c(response, ((Ws)this.primary));
          Ws next = ((np)queue.pending).a();
          if(next != null) {
            queue.start(next);
          }
          return;
        }
      }
      default: {
        return;
      }
    }
  }

  /**
   * Parent first, then local registrations, as in the other dispatch methods.
   */
  public void dispatchStop(boolean onlyRecursive) {
    androidx.fragment.app.ParentFragment parent = ((FragmentManagerInternals)this.secondary).parent;
    if(parent != null) {
      parent.getParentFragmentManager().lifecycleDispatcher.dispatchStop(true);
    }
    Iterator iterator = ((CopyOnWriteArrayList)this.primary).iterator();
    if(iterator.hasNext()) {
      l0_2.s(iterator.next());
      throw null;
    }
  }

  public void dispatchDestroyView(boolean onlyRecursive) {
    FragmentManagerInternals manager = (FragmentManagerInternals)this.secondary;
    // The unused-looking context read still requires manager.host to be non-null.
    Context context = manager.host.context;
    androidx.fragment.app.ParentFragment parent = manager.parent;
    if(parent != null) {
      parent.getParentFragmentManager().lifecycleDispatcher.dispatchDestroyView(true);
    }
    Iterator iterator = ((CopyOnWriteArrayList)this.primary).iterator();
    if(iterator.hasNext()) {
      l0_2.s(iterator.next());
      throw null;
    }
  }

  /**
   * Parent forwarding again uses true regardless of the argument received.
   */
  public void dispatchDestroy(boolean onlyRecursive) {
    androidx.fragment.app.ParentFragment parent = ((FragmentManagerInternals)this.secondary).parent;
    if(parent != null) {
      parent.getParentFragmentManager().lifecycleDispatcher.dispatchDestroy(true);
    }
    Iterator iterator = ((CopyOnWriteArrayList)this.primary).iterator();
    if(iterator.hasNext()) {
      l0_2.s(iterator.next());
      throw null;
    }
  }

  public void dispatchDetach(boolean onlyRecursive) {
    androidx.fragment.app.ParentFragment parent = ((FragmentManagerInternals)this.secondary).parent;
    if(parent != null) {
      parent.getParentFragmentManager().lifecycleDispatcher.dispatchDetach(true);
    }
    Iterator iterator = ((CopyOnWriteArrayList)this.primary).iterator();
    if(iterator.hasNext()) {
      l0_2.s(iterator.next());
      throw null;
    }
  }

  public void dispatchSaveState(boolean onlyRecursive) {
    androidx.fragment.app.ParentFragment parent = ((FragmentManagerInternals)this.secondary).parent;
    if(parent != null) {
      parent.getParentFragmentManager().lifecycleDispatcher.dispatchSaveState(true);
    }
    Iterator iterator = ((CopyOnWriteArrayList)this.primary).iterator();
    if(iterator.hasNext()) {
      l0_2.s(iterator.next());
      throw null;
    }
  }

  public void dispatchViewCreated(boolean onlyRecursive) {
    androidx.fragment.app.ParentFragment parent = ((FragmentManagerInternals)this.secondary).parent;
    if(parent != null) {
      parent.getParentFragmentManager().lifecycleDispatcher.dispatchViewCreated(true);
    }
    Iterator iterator = ((CopyOnWriteArrayList)this.primary).iterator();
    if(iterator.hasNext()) {
      l0_2.s(iterator.next());
      throw null;
    }
  }

  @Override
  public void onConnectionFailed(ConnectionResult result) {
    synchronized(((holder.LockHolder)this.secondary).lock) {
      ((de)this.primary).c(new RuntimeException("Connection failed."));
      return;
    }
  }

  @Override
  public void p(String url, int status, String message, boolean fromCache) {
    Mk bridge = (Mk)this.primary;
    HashMap payload = new HashMap<>();
    payload.put("messageType", "htmlLoaded");
    payload.put("id", (String)((Map)this.secondary).get("id"));
    bridge.b.b(payload);
  }

  public void dispatchAttach(boolean onlyRecursive) {
    androidx.fragment.app.ParentFragment parent = ((FragmentManagerInternals)this.secondary).parent;
    if(parent != null) {
      parent.getParentFragmentManager().lifecycleDispatcher.dispatchAttach(true);
    }
    Iterator iterator = ((CopyOnWriteArrayList)this.primary).iterator();
    if(iterator.hasNext()) {
      l0_2.s(iterator.next());
      throw null;
    }
  }

  public void dispatchMultiWindowChanged(boolean onlyRecursive) {
    androidx.fragment.app.ParentFragment parent = ((FragmentManagerInternals)this.secondary).parent;
    if(parent != null) {
      parent.getParentFragmentManager().lifecycleDispatcher.dispatchMultiWindowChanged(true);
    }
    Iterator iterator = ((CopyOnWriteArrayList)this.primary).iterator();
    if(iterator.hasNext()) {
      l0_2.s(iterator.next());
      throw null;
    }
  }

  public void dispatchPictureInPictureChanged(boolean onlyRecursive) {
    androidx.fragment.app.ParentFragment parent = ((FragmentManagerInternals)this.secondary).parent;
    if(parent != null) {
      parent.getParentFragmentManager().lifecycleDispatcher.dispatchPictureInPictureChanged(true);
    }
    Iterator iterator = ((CopyOnWriteArrayList)this.primary).iterator();
    if(iterator.hasNext()) {
      l0_2.s(iterator.next());
      throw null;
    }
  }

  /**
   * Returns secondary whatever values are passed in.
   */
  public Object getHolder(holder.StoredValues values) {
    return this.secondary;
  }

  @Override
  public void u(oc error) {
    gb listener = (gb)this.primary;
    try {
      String adapterName = ((pb)this.secondary).u.getClass().getCanonicalName();
      int code = error.v;
      String message = (String)error.w;
      adutil.AdLog.error((adapterName + "failed to load mediation ad: ErrorCode = " + code + ". ErrorMessage = " + message + ". ErrorDomain = " + ((String)error.x)));
      listener.s1(error.c());
      listener.b1(code, message);
      listener.C(code);
    }
    catch(RemoteException remoteException) {
      adutil.AdLog.error("", remoteException);
    }
  }

  /**
   * Overwrites all seven fields of the one StoredValues object held in primary, so every call
   * replaces the previous values rather than creating a new holder. It returns secondary through
   * getHolder.
   */
  public Object storeValues(float a, float b, Object c, Object d, float e, float f, float g) {
    holder.StoredValues values = (holder.StoredValues)this.primary;
    values.a = a;
    values.b = b;
    values.c = c;
    values.d = d;
    values.e = e;
    values.f = f;
    values.g = g;
    return this.getHolder(values);
  }

  /**
   * Returns only the first matching row, or null when none match. A null name binds SQL NULL, and
   * activity_name = NULL is never true in SQL, so findByActivityName(null) always returns null.
   */
  public ProgressDetails findByActivityName(String activityName) {
    ProgressDetails result;
    int photoPathIndex;
    RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from progress where progress.activity_name=? ", 1);
    if(activityName == null) {
      query.bindNull(1);
    }
    else {
      query.bindString(1, activityName);
    }
    RoomDatabase database = (RoomDatabase)this.primary;
    database.assertNotSuspendingTransaction();
    Cursor cursor = database.query(query, null);
    try {
      // All column indexes are resolved before moveToFirst, so a missing column throws even when
      // the query would have matched nothing.
      int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id_activity");
      int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "activity_name");
      int dirIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dir_activity");
      photoPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "photo_path");
      int percentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "progress_percent_progress");
      int countLevelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "count_level_progress");
      int stagesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "number_stages_completed_progress");
      int lastUpdateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_update_progress");
      int entryCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "entry_count_progress");
      int indexShowIndex = CursorUtil.getColumnIndexOrThrow(cursor, "index_show");
      int showHelpIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_show_help");
      int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "activity_type");
      if(cursor.moveToFirst()) {
        String lastUpdate = null;
        ProgressDetails details = new ProgressDetails();
        details.setIdActivity(cursor.getInt(idIndex));
        if(cursor.isNull(nameIndex)) {
          details.setActivityName(null);
        }
        else {
          details.setActivityName(cursor.getString(nameIndex));
        }
        if(cursor.isNull(dirIndex)) {
          details.setDirActivity(null);
        }
        else {
          details.setDirActivity(cursor.getString(dirIndex));
        }
        if(cursor.isNull(photoPathIndex)) {
          details.setPhotoPath(null);
        }
        else {
          details.setPhotoPath(cursor.getString(photoPathIndex));
        }
        details.setProgressPercent(cursor.getFloat(percentIndex));
        details.setCountLevel(cursor.getInt(countLevelIndex));
        details.setNumberStagesCompleted(cursor.getInt(stagesIndex));
        // lastUpdate stays null when the column is NULL, and it is passed to the setter either
        // way.
        if(!cursor.isNull(lastUpdateIndex)) {
          lastUpdate = cursor.getString(lastUpdateIndex);
        }
        details.setLastUpdate(lastUpdate);
        details.setEntryCount(cursor.getInt(entryCountIndex));
        details.setIndexShow(cursor.getInt(indexShowIndex));
        details.setShowHelp(cursor.getInt(showHelpIndex));
        details.setActivityType(cursor.getInt(typeIndex));
        result = details;
      }
      else {
        result = null;
      }
    }
    catch(Throwable throwable) {
      cursor.close();
      query.release();
      throw throwable;
    }
    cursor.close();
    query.release();
    return result;
  }

  /**
   * The retry delay is held in seconds and doubles after each scheduled retry, so retryDelaySeconds = 8 schedules
   * 8000 ms and leaves retryDelaySeconds at 16. If the flag check fails, no retry is scheduled and the error is
   * logged instead.
   */
  public void scheduleRetry(Throwable error) {
    MeasurementService service = (MeasurementService)this.secondary;
    service.s();
    service.D = false;
    MeasurementHost host = (MeasurementHost)service.host;
    if(!host.config.isEnabled(null, MeasurementFlags.TRIGGER_RETRY)) {
      service.T();
      service.log().A.log(error, "registerTriggerAsync failed with throwable");
      return;
    }
    // The trigger is queued before the delay is examined, so it stays pending in both the reset
    // branch and the scheduled branch.
    service.pendingTriggers().add((Trigger)this.primary);
    // once the delay has grown past 64 it starts again at 1 without scheduling
    if(service.retryDelaySeconds > 0x40) {
      service.retryDelaySeconds = 1;
      MeasurementLog log = service.log();
      LogArgument appId = MeasurementLog.argument(host.ids().getAppId());
      LogArgument errorText = MeasurementLog.argument(error.toString());
      log.D.log(appId, errorText, "registerTriggerAsync failed. May try later. App ID, throwable");
      return;
    }
    MeasurementLog log = service.log();
    LogArgument appId = MeasurementLog.argument(host.ids().getAppId());
    LogArgument delayText = MeasurementLog.argument(String.valueOf(service.retryDelaySeconds));
    LogArgument errorText = MeasurementLog.argument(error.toString());
    log.D.log("registerTriggerAsync failed. App ID, delay in seconds, throwable", appId, delayText, errorText);
    int delay = service.retryDelaySeconds;
    // One RetryTask is created lazily and reused for every later retry.
    if(service.retryTask == null) {
      service.retryTask = new RetryTask(service, host, 0);
    }
    // The delay is at most 64 seconds here, so delay * 1000 stays within int range at 64000 ms.
    service.retryTask.schedule(delay * 1000);
    service.retryDelaySeconds <<= 1;
  }

  /**
   * Status 0 posts result.value as a success. Any other status posts that status code instead. Either
   * way the callback runs on the handler's thread, not the caller's.
   */
  public void postResult(results.StatusResult result) {
    // Nothing runs synchronously; both outcomes are queued on the handler stored in secondary.
    int status = result.status;
    Handler handler = (Handler)this.secondary;
    results.ResultCallback callback = (results.ResultCallback)this.primary;
    if(status == 0) {
      handler.post(new xy(callback, 4, result.value));
      return;
    }
    handler.post(new results.FailureRunnable(status, 0, callback));
  }

  @Override
  public void z(Throwable error) {
    switch(this.kind) {
      case 7: {
        ((ee)this.secondary).a();
        return;
      }
      case 11: {
        loading.RequestQueue queue = (loading.RequestQueue)this.secondary;
        // When primary's v0 is set, every remaining entry is started in turn until a() returns
        // null; otherwise at most one is started, as in i.
        synchronized(queue) {
          ((np)queue.pending).b(((Ws)this.primary));
          Ws next = ((np)queue.pending).a();
          if(((Ws)this.primary).v0) {
            while(next != null) {
              queue.start(next);
              next = ((np)queue.pending).a();
            }
          }
          else if(next != null) {
            queue.start(next);
          }
        }
        return;
      }
      default: {
        Rt request = (Rt)this.secondary;
        request.d(error);
        request.N(false);
        ((Ut)this.primary).a(request);
        return;
      }
    }
  }

  /**
   * Kind 16 with a fresh StoredValues; the target is what storeValues returns.
   */
  public TaskDispatcher(HolderTarget target) {
    this.kind = 16;
    this.primary = new holder.StoredValues();
    this.secondary = target;
  }

  /**
   * Kind 17 pairs the context with a fixed disk cache directory name.
   */
  public TaskDispatcher(Context context) {
    this.kind = 17;
    this.primary = context;
    this.secondary = "image_manager_disk_cache";
  }

  /**
   * Kind 3. A CopyOnWriteArrayList iterator works on a snapshot, so registrations added during a
   * dispatch do not disturb it.
   */
  public TaskDispatcher(FragmentManagerInternals manager) {
    this.kind = 3;
    this.primary = new CopyOnWriteArrayList<>();
    this.secondary = manager;
  }

  /**
   * Copies both maps, so later registrations here do not change source and changes to source do
   * not reach this instance.
   */
  public TaskDispatcher(GA source) {
    this.kind = 13;
    this.primary = new HashMap<>(source.a);
    this.secondary = new HashMap<>(source.b);
  }

  /**
   * Kind 0 for the progress table queries. Only the adapter built with 3 is stored, and update
   * relies on it.
   */
  public TaskDispatcher(Data_Base database) {
    this.kind = 0;
    this.primary = database;
    new statement.InsertStatement(database, 8);
    new ProgressUpdateAdapter(database, 2);
    this.secondary = new ProgressUpdateAdapter(database, 3);
  }

  /**
   * Arguments go to primary and secondary in the order given.
   */
  public TaskDispatcher(Object first, int kind, Object second) {
    this.kind = kind;
    this.primary = first;
    this.secondary = second;
  }

  /**
   * Note the reversed order: the first argument becomes secondary and the second becomes primary.
   */
  public TaskDispatcher(Object second, Object first, int kind, boolean unused) {
    this.kind = kind;
    this.primary = first;
    this.secondary = second;
  }

  /**
   * Kind 19. The Handler is bound to the main looper, so postResult delivers callbacks on the main
   * thread whichever thread calls it.
   */
  public TaskDispatcher(results.RequestCallback callback) {
    this.kind = 19;
    this.secondary = new Handler(Looper.getMainLooper());
    this.primary = callback;
  }
}
