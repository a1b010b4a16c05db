/*
 * A Disposable whose state is read from the object that j_2.t returns for its view. isDisposed
 * calls d with this handle, and dispose calls a only while d is false. The job field is volatile,
 * so a replacement made through setJob is visible to other threads.
 */
package app.request;

import android.view.View;

import app.request.i_2;

import app.time.j_2;

import vf0.a1_2;

import org.jetbrains.annotations.NotNull;

/** A {@link Disposable} tied to a {@link View}. */
public final class ViewDisposable implements Disposable {

    @NotNull
    public final View view;

    @NotNull
    public volatile a1_2<? extends i_2> job;

    public ViewDisposable(@NotNull View view, @NotNull a1_2<? extends i_2> job) {
        this.view = view;
        this.job = job;
    }

    @NotNull
    @Override
    public a1_2<i_2> getJob() {
        // Unchecked cast: results are read as i_2, which matches the field's upper bound.
        return (a1_2<i_2>) job;
    }

    public void setJob(@NotNull a1_2<? extends i_2> job) {
        this.job = job;
    }

    @Override
    public void dispose() {
        if (isDisposed()) {
            return;
        }
        j_2.t(view).a();
    }

    @Override
    public boolean isDisposed() {
        return j_2.t(view).d(this);
    }
}
