/*
 * Builds a two-button confirmation view inside a popup: the confirm button calls the registered
 * ConfirmListener, and the cancel button hides the popup and tells the running PlayerActivity. The
 * popupWindow field must be assigned before cancel is pressed.
 */
package app.brivovel;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.player.activity.PlayerActivity;
import com.player.nxtv.R;

import n.NPStringFog;

public class ConfirmPanel {
    public Context context;
    public PopupWindow popupWindow;
    public View rootView;
    public View contentView;
    public ImageView iconView;
    public Button cancelButton;
    public Button confirmButton;

    public interface ConfirmListener {
        void onConfirm();
    }

    public ConfirmListener listener;


    public ConfirmPanel(Context context) {
        new Handler();
        this.context = context;

        LayoutInflater inflater = LayoutInflater.from(context);
        rootView = inflater.inflate(R.layout.layout001d, null);
        contentView = inflater.inflate(R.layout.layout0023, null);

        iconView = contentView.findViewById(R.id.id00aa);
        cancelButton = contentView.findViewById(R.id.id0054);
        confirmButton = contentView.findViewById(R.id.id0053);

        // Unit 0 is pixels; both buttons use 12/10 of the base text size, so a 30 px base gives 36
        // px.
        cancelButton.setText(NPStringFog.decode(new byte[]{}, "", -3.379689E08F));
        confirmButton.setText(NPStringFog.decode(new byte[]{}, "", false));
        confirmButton.setTextSize(0, Dimens.textSize * 12 / 10);
        cancelButton.setTextSize(0, Dimens.textSize * 12 / 10);

        // Both buttons share the same size
        ViewGroup.LayoutParams params = confirmButton.getLayoutParams();
        params.height = Dimens.itemHeight;
        params.width = Dimens.screenSize.x / 5;

        cancelButton.setLayoutParams(params);
        confirmButton.setLayoutParams(params);

        // Does nothing if no listener is set; this handler does not hide the popup.
        confirmButton.setOnClickListener(v -> {
            if (listener != null) listener.onConfirm();
        });

        cancelButton.setOnClickListener(this::onCancelClick);
    }

    public void onCancelClick(View view) {
        popupWindow.dismiss();
        PlayerActivity.instance.onConfirmCancelled();
    }

}
