// Stand-in for BasePopup 2.x BasePopupWindow (JCenter, not served; 3.x dropped onCreateContentView): a PopupWindow
// holding the subclass's content view, shown at the chosen gravity against an anchor, with its show animation.
package razerdp.basepopup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;

public abstract class BasePopupWindow {
    private final Context context;
    private final PopupWindow window;
    private int gravity = Gravity.CENTER;

    public BasePopupWindow(Context context) {
        this.context = context;
        window = new PopupWindow(onCreateContentView(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
    }

    public abstract View onCreateContentView();

    protected Animation onCreateShowAnimation() {
        return null;
    }

    protected Animation onCreateDismissAnimation() {
        return null;
    }

    public View createPopupById(int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, null);
    }

    protected Animation getTranslateVerticalAnimation(float from, float to, int duration) {
        Animation a = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, from, Animation.RELATIVE_TO_SELF, to);
        a.setDuration(duration);
        return a;
    }

    public BasePopupWindow setBackgroundColor(int color) {
        window.setBackgroundDrawable(new ColorDrawable(color));
        return this;
    }

    public BasePopupWindow setPopupGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    /** Shows the popup above the anchor when the gravity says TOP, below it otherwise. */
    public void showPopupWindow(View anchor) {
        View content = window.getContentView();
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int x = (anchor.getWidth() - content.getMeasuredWidth()) / 2;
        int y = (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP ? -anchor.getHeight() - content.getMeasuredHeight() : 0;
        window.showAsDropDown(anchor, x, y);
        Animation show = onCreateShowAnimation();
        if (show != null) {
            content.startAnimation(show);
        }
    }


    public void dismiss() {
        window.dismiss();
    }
}
