/*
 * Builds the indicator view shown for an IndicatorSeekBar and keeps its text in step with the bar.
 * The constructor picks a layout from the type code, and later calls branch on that choice.
 * refreshText copies the bar's current indicator string into the bubble view or into the label
 * found at construction. updateArrowPosition shifts the arrow when the popup would cross a screen
 * edge, and createBackground and setViewMargins serve those paths.
 */
package widget.indicator;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.brivovel.Dimens;
import app.util.Utils;

import com.warkiz.widget.ArrowView;
import com.warkiz.widget.IndicatorSeekBar;

import n.NPStringFog;

public class IndicatorPopup {
    public IndicatorSeekBar seekBar;
    public Context context;
    public ArrowView arrowView;
    /**
     * 4 selects the caller's view, 1 the bubble view, and any other value the inflated arrow
     * layout.
     */
    public int indicatorType;
    public LinearLayout containerLayout;
    /**
     * Label that refreshText writes to; null for the bubble layout or when no TextView was found.
     */
    public TextView textView;
    public int indicatorColor;
    public int textColorValue;
    public float textSizeValue;
    public View anchorView;

    public View indicatorView;
    /**
     * Display width in pixels, or 0 when there is no window service; used for the right-edge test.
     */
    public final int screenWidth;
    public PopupWindow popupWindow;
    public View rootView;
    public int[] location = new int[2];
    public int arrowMargin;

    public IndicatorPopup(Context context, IndicatorSeekBar seekBar, int color, int type, int indicatorTextSize, int indicatorTextColor, View indicatorView, View indicatorAnchorView) {
        this.context = context;
        this.seekBar = seekBar;
        this.indicatorColor = color;
        this.indicatorType = type;
        this.indicatorView = indicatorView;
        this.anchorView = indicatorAnchorView;
        this.textSizeValue = indicatorTextSize;
        this.textColorValue = indicatorTextColor;
        WindowManager windowManager = (WindowManager) context.getSystemService(NPStringFog.decode(new byte[]{}, "", 1.5138966E09F));
        screenWidth = windowManager != null ? windowManager.getDefaultDisplay().getWidth() : 0;
        arrowMargin = Utils.dpToPx(this.context, 2.0f);
        // type 4: caller-supplied custom indicator view
        if (indicatorType == 4) {
            // The custom layout has no built-in fallback, so a null view is rejected.
            if (indicatorView == null) {
                throw new IllegalArgumentException(NPStringFog.decode(new byte[]{}, "", 5.1292597E08));
            }
            rootView = indicatorView;
            // getIdentifier returns 0 when no resource has that name, so this check skips text
            // setup; the custom view is then still shown but is never updated by refreshText.
            int resourceID = this.context.getResources().getIdentifier(NPStringFog.decode(new byte[]{}, "", 1.0104027E09F), NPStringFog.decode(new byte[]{}, "", 17448), this.context.getApplicationContext().getPackageName());
            if (resourceID > 0) {
                View view = rootView.findViewById(resourceID);
                if (view != null) {
                    // A child under that id that is not a TextView aborts construction instead of
                    // being skipped.
                    if (!(view instanceof TextView)) {
                        throw new ClassCastException(NPStringFog.decode(new byte[]{}, "", 35003261L));
                    }
                    textView = (TextView) view;
                    textView.setText(this.seekBar.getIndicatorTextString());
                    // textSizeValue is in pixels; dividing by scaledDensity gives sp and +0.5
                    // rounds before the cast, so 54 px at scaledDensity 3 becomes 18.5, stored as
                    // 18.
                    textView.setTextSize((int) (textSizeValue / context.getResources().getDisplayMetrics().scaledDensity + 0.5f));
                    textView.setTextColor(textColorValue);
                }
            }
        } else {
            // type 1: bubble indicator drawn by its own view
            if (indicatorType == 1) {
                BubbleIndicatorView indicatorOriginalBusView = new BubbleIndicatorView(this.context, textSizeValue, textColorValue, indicatorColor, NPStringFog.decode(new byte[]{}, "", false));
                rootView = indicatorOriginalBusView;
                indicatorOriginalBusView.setProgress(this.seekBar.getIndicatorTextString());
                // Skips all arrow-layout setup; textView stays null, so refreshText updates this
                // view through setProgress.
                return;
            }
            rootView = View.inflate(this.context, LayoutIds.isb_indicator, null);
            containerLayout = rootView.findViewById(ViewBridge.indicator_container);
            arrowView = rootView.findViewById(ViewBridge.indicator_arrow);
            arrowView.setColor(indicatorColor);
            textView = rootView.findViewById(ViewBridge.isb_progress);
            textView.setText(this.seekBar.getIndicatorTextString());
            textView.setTextSize((int) (textSizeValue / context.getResources().getDisplayMetrics().scaledDensity + 0.5f));
            // Runs after the sp-based call, so the label ends up at the Dimens pixel size.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dimens.indicatorTextSize);
            textView.setTextColor(textColorValue);
            containerLayout.setBackground(createBackground());
            if (anchorView != null) {
                // A TextView under this id inside the anchor becomes the label that refreshText
                // updates; failing that, textView is cleared below so refreshText leaves the
                // anchor's content alone.
                int anchorResourceID = this.context.getResources().getIdentifier(NPStringFog.decode(new byte[]{}, "", 5983), NPStringFog.decode(new byte[]{}, "", false), this.context.getApplicationContext().getPackageName());
                if (anchorResourceID > 0) {
                    View anchorViewChild = anchorView.findViewById(anchorResourceID);
                    if (null != anchorViewChild) {
                        if (anchorViewChild instanceof TextView) {
                            textView = (TextView) anchorViewChild;
                            containerLayout.removeAllViews();
                            anchorView.setBackground(createBackground());
                            containerLayout.addView(anchorView);
                            return;
                        }
                    }
                }
                textView = null;
                containerLayout.removeAllViews();
                anchorView.setBackground(createBackground());
                containerLayout.addView(anchorView);
            }
        }
    }

    /**
     * Tints the rounded-corner drawable with indicatorColor and also sets indicatorType to 2, so
     * after the arrow-layout path the stored type is 2 whatever value was passed.
     */
    public final GradientDrawable createBackground() {
        indicatorType = 2;
        GradientDrawable gradientDrawable = (GradientDrawable) context.getResources().getDrawable(DrawableIds.isb_indicator_rounded_corners);
        gradientDrawable.setColor(indicatorColor);
        return gradientDrawable;
    }

    /**
     * Needs popupWindow assigned and its content measured. The thumb's screen x is the bar's
     * screen x plus anchorOffsetX. With content width 200 (half 100), a thumb at 60 gives left
     * margin -(100 - 60) = -40. On a 1080 screen a thumb at 1020 is 60 from the edge, giving 100 -
     * 60 = 40. Otherwise all margins reset to 0.
     */
    public final void updateArrowPosition(float anchorOffsetX) {
        // only the arrow layout has an arrow to move
        if (indicatorType == 4 || indicatorType == 1) {
            return;
        }
        seekBar.getLocationOnScreen(location);
        float offsetThumbLeft = location[0] + anchorOffsetX;
        if (offsetThumbLeft < popupWindow.getContentView().getMeasuredWidth() / 2) { //左侧超出，
            setViewMargins(arrowView, -(int) (popupWindow.getContentView().getMeasuredWidth() / 2 - offsetThumbLeft), -1, -1, -1);
        } else if (screenWidth - offsetThumbLeft < popupWindow.getContentView().getMeasuredWidth() / 2) { //右侧超出
            setViewMargins(arrowView, (int) (popupWindow.getContentView().getMeasuredWidth() / 2 - (screenWidth - offsetThumbLeft)), -1, -1, -1);
        } else {
            setViewMargins(arrowView, 0, 0, 0, 0);
        }
    }

    /**
     * -1 keeps a side's current margin, so passing 0 clears it; a null view, or one without
     * MarginLayoutParams, is left alone.
     */
    public final void setViewMargins(View view, int leftMargin, int topMargin, int rightMargin, int bottomMargin) {
        if (view == null || !(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.setMargins(
                leftMargin == -1 ? params.leftMargin : leftMargin,
                topMargin == -1 ? params.topMargin : topMargin,
                rightMargin == -1 ? params.rightMargin : rightMargin,
                bottomMargin == -1 ? params.bottomMargin : bottomMargin
        );
        view.requestLayout();
    }

    /**
     * Does nothing when the layout has neither a bubble view nor a label.
     */
    public void refreshText() {
        String indicatorText = seekBar.getIndicatorTextString();
        if (rootView instanceof BubbleIndicatorView) {
            ((BubbleIndicatorView) rootView).setProgress(indicatorText);
        } else {
            if (textView == null) {
                return;
            }
            textView.setText(indicatorText);
        }
    }
}
