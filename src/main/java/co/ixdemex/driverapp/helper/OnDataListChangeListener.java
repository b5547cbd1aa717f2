/*
 * Callback contract handing a listener replacement lists, one method for delivery details and one
 * for pickups.
 */
package co.ixdemex.driverapp.helper;

import co.ixdemex.driverapp.entity.MobileDeliveryDetails;
import co.ixdemex.driverapp.entity.MobilePickups;

import java.util.List;

public interface OnDataListChangeListener {
    void onDeliveryListChanged(List<MobileDeliveryDetails> deliveryDetails);
    void onPickupListChanged(List<MobilePickups> pickups);
}
