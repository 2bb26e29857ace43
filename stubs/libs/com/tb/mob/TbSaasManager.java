// Plain stand-in for the ad SDK's com.tb.mob.TbSaasManager (not served here; the ad task hall is not
// rebuilt): entering the task hall tells the user that it is not available.
package com.tb.mob;

import android.app.Activity;
import android.widget.Toast;

import com.tb.mob.config.TbSaasConfig;

public class TbSaasManager {

    public static void goSaas(Activity activity, TbSaasConfig config) {
        if (activity != null) {
            Toast.makeText(activity, "任务大厅暂不可用", Toast.LENGTH_SHORT).show();
        }
    }
}
