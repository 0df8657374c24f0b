// Stand-in for the obfuscated AppCompatActivity (b.b.k.h): a plain Activity.
package b.b.k;

import android.app.Activity;

public class h extends Activity {
}
