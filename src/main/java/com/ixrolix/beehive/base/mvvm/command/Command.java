/*
 * Each constructor fills one of the two fields and leaves the other null, and each execute runs
 * only its own field.
 */
package com.ixrolix.beehive.base.mvvm.command;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/**
 * 绑定到视图事件的命令：无参的 {@link Action}，或带一个参数的 {@link Consumer}。
 * 另一种 execute 不做任何事。
 */
public class Command<T> {
    private Action execute0;
    private Consumer<T> execute1;

    public Command(Action execute) {
        this.execute0 = execute;
    }

    public Command(Consumer<T> execute) {
        this.execute1 = execute;
    }

    public void execute() {
        if (execute0 != null) {
            try {
                execute0.run();
            } catch (Exception e) {
                // Action.run and Consumer.accept declare Exception, so any failure is rethrown
                // unchecked. Callers such as text watchers and scroll listeners then need no try
                // block.
                throw new RuntimeException(e);
            }
        }
    }

    public void execute(T parameter) {
        if (execute1 != null) {
            try {
                execute1.accept(parameter);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }
}
