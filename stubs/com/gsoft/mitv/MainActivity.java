// Stand-in for the other app's MainActivity: a plain Activity.
package com.gsoft.mitv;

import android.app.Activity;

public class MainActivity extends Activity {
}
