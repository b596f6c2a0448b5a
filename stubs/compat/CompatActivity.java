// Stand-in for androidx.appcompat's AppCompatActivity: the activity base of this app's screens.
package compat;

import android.app.Activity;

public class CompatActivity extends Activity {
}
