/*
 * Stand-in for the support library's AppCompatActivity, which is served only as an AAR that Maven
 * puts on no class path. The app uses nothing of it beyond Activity.
 */
package android.support.v7.app;

public class AppCompatActivity extends android.app.Activity {
}
