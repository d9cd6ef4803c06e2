/*
 * Runs one of several small jobs as a Callable, chosen by kind. The payload is cast to the type
 * that kind needs. Kinds 0 to 3 build or fetch an object from the payload. Every other kind hands
 * out the next alarm id, using a counter stored in the work database.
 */
package app.support;

import androidx.work.impl.WorkDatabase;

import app.binding.KeyValueEntry;
import app.wrap.TaggedHolder;

import com.airbnb.lottie.f0_2;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.installations.FirebaseInstallations;

import java.util.concurrent.Callable;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

// Runs one of several small tasks, chosen by kind.
public final class TaskDispatcher implements Callable {
  public final int kind;
  public final Object payload;

  public TaskDispatcher(Object obj, int i) {
    this.kind = i;
    this.payload = obj;
  }

  @Override
  public final Object call() {
        switch (kind) {
            case 0:
                return new JsReplyProxyAdapter((JsReplyProxyBoundaryInterface) payload);
            case 1:
                return new f0_2((com.airbnb.lottie.l_2) payload);
            case 2:
                return CrashlyticsCore.b((CrashlyticsCore) payload);
            case 3:
                return FirebaseInstallations.a((FirebaseInstallations) payload);
            default:
                WorkDatabase workDatabase = (WorkDatabase) ((TaggedHolder) payload).value;
                // A missing counter counts as 0. The stored long is narrowed to int by the cast.
                Long y02 = workDatabase.q().y0("next_alarm_manager_id");
                int longValue = y02 != null ? (int) y02.longValue() : 0;
                // Next id wraps around to 0 after Integer.MAX_VALUE
                int i = longValue != Integer.MAX_VALUE ? longValue + 1 : 0;
                // Stores the next value, but the value read is the one returned. For example, a
                // stored 5 returns 5 and leaves 6 behind. The first call on an empty store returns
                // 0 and stores 1.
                workDatabase.q().A0(new KeyValueEntry("next_alarm_manager_id", (long) i));
                return Integer.valueOf(longValue);
        }
    }
}
