// Stand-in for EpMedia's OnEditorListener: how an edit ends, and its progress on the way.
package VideoHandle;

public interface OnEditorListener {
    void onSuccess();

    void onFailure();

    void onProgress(float progress);
}
