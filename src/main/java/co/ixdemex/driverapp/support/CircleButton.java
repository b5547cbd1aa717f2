package co.ixdemex.driverapp.support;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

/**
 * Round button; its circle comes from the background drawable set in the layout.
 */
public class CircleButton extends ImageButton {

    public CircleButton(Context context) {
        super(context);
    }

    public CircleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
