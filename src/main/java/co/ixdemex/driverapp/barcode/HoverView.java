/*
 * A bare View subclass that adds no drawing or behaviour.
 */
package co.ixdemex.driverapp.barcode;

import android.content.Context;
import android.view.View;

public class HoverView extends View {

    public HoverView(Context context) {
        super(context);
    }
}
