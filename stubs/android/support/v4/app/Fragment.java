/*
 * Stand-in for the pre-AndroidX support library's Fragment (not used by the app): ARouter's route
 * processor (arouter-compiler 1.5.2) looks this class up by name while it reads the @Route
 * annotations, and fails when it is missing. Nothing else refers to it.
 */
package android.support.v4.app;

public class Fragment {
}
