// Stand-in for the review library's component helper.
package c.c.b.c;

import android.content.ComponentName;
import android.content.pm.PackageManager;

public final class a_2 {
    public static void x(PackageManager manager, ComponentName component, int state) {
        manager.setComponentEnabledSetting(component, state, PackageManager.DONT_KILL_APP);
    }
}
