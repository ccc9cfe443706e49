/*
 * Wraps either a no-argument or a one-argument action that returns a result, optionally guarded by
 * a condition. The constructor used decides which execute overload does anything.
 */
package com.ixrolix.beehive.base.mvvm.command;

import io.reactivex.functions.Function;

import java.util.concurrent.Callable;

public class ResponseCommand<T, R> {
    private Callable<R> execute0;
    private Function<T, R> execute1;
    private Callable<Boolean> canExecute0;

    public ResponseCommand(Callable<R> execute) {
        this.execute0 = execute;
    }

    public ResponseCommand(Function<T, R> execute) {
        this.execute1 = execute;
    }

    public ResponseCommand(Callable<R> execute, Callable<Boolean> canExecute) {
        this.execute0 = execute;
        this.canExecute0 = canExecute;
    }

    public ResponseCommand(Function<T, R> execute1, Callable<Boolean> canExecute) {
        this.execute1 = execute1;
        this.canExecute0 = canExecute;
    }

    /**
     * Runs only the no-argument action. A command built with a Function returns null here, as it
     * does when the guard says no or the action throws.
     */
    public R execute() {
        if(execute0 != null) {
            if(canExecute0()) {
                try {
                    return execute0.call();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * A missing guard, a guard that throws, or one returning null all count as allowed.
     */
    private boolean canExecute0() {
        if(canExecute0 == null) {
            return true;
        }

        try {
            return canExecute0.call();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Mirror of execute() for the Function form; a Callable-built command returns null here.
     */
    public R execute(T value) {
        if(execute1 != null) {
            if(canExecute0()) {
                try {
                    return execute1.apply(value);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }
}
