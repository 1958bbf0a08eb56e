/*
 * Stand-in for Fragmentation (me.yokeyword:fragmentationx, not served here): the four animation
 * resources a page is started and popped with. Written from the app's callers; called members only.
 */
package me.yokeyword.fragmentation.anim;

public class FragmentAnimator {
    private int enter;
    private int exit;
    private int popEnter;
    private int popExit;

    /** No animations until set. */
    public FragmentAnimator() {
    }

    public FragmentAnimator(int enter, int exit, int popEnter, int popExit) {
        this.enter = enter;
        this.exit = exit;
        this.popEnter = popEnter;
        this.popExit = popExit;
    }

    public int getEnter() {
        return enter;
    }

    public int getExit() {
        return exit;
    }

    public int getPopEnter() {
        return popEnter;
    }

    public int getPopExit() {
        return popExit;
    }

    public FragmentAnimator setEnter(int enter) {
        this.enter = enter;
        return this;
    }

    public FragmentAnimator setExit(int exit) {
        this.exit = exit;
        return this;
    }
}
