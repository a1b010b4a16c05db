package loader;

import android.content.Context;

import androidx.loader.content.AsyncTaskLoader;

/**
 * A loader whose work runs on a background thread once; its result is kept and handed again to
 * a callback that attaches later, until the loader is reset.
 */
public abstract class BackgroundTaskLoader<D> extends AsyncTaskLoader<D> {

    public D result;

    public BackgroundTaskLoader(Context context) {
        super(context);
    }

    @Override
    public void deliverResult(D data) {
        result = data;
        if (isStarted()) {
            super.deliverResult(data);
        }
    }

    /**
     * A kept result is delivered at once; otherwise the work starts.
     */
    @Override
    protected void onStartLoading() {
        if (result != null) {
            deliverResult(result);
        } else {
            forceLoad();
        }
    }

    @Override
    protected void onStopLoading() {
        cancelLoad();
    }

    @Override
    protected void onReset() {
        super.onReset();
        onStopLoading();
        result = null;
    }
}
