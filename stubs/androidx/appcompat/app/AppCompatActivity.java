// Stand-in for androidx.appcompat.app.AppCompatActivity: a plain Activity.
package androidx.appcompat.app;

import android.app.Activity;

/**
 * A plain Activity in this stub, whereas androidx's AppCompatActivity extends FragmentActivity.
 */
public class AppCompatActivity extends Activity {
}
