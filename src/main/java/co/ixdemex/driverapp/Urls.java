/*
 * Gathers the server base address, an assets address and relative endpoint paths for login, news,
 * barcode checks, deliveries, pickups, counts, job definitions, images and dispose codes.
 */
package co.ixdemex.driverapp;

public interface Urls {
    String url = " https://mobile.example:8080/api/";
    String urlImage = "https://mobile.example:8080/assets/";

    String login    = "login";
    String news     = "news";
    String checkbarcode = "checkbarcode";

    // Delivery
    String getdeliverylisttodo = "deliveries/list/todo";
    String getdeliverylistpending = "deliveries/list/pending";
    String getdeliverylist = "deliveries/list/";

    String getdeliverydetails = "deliveries/detail/";
    String updatedelivery = "deliveries/update/";

    String deliverycount = "deliveries/count/";
    String pickupcount = "pickups/count/";
    String count = "counts/";
    String countsall = "counts/all";

    //Pickup
    String getpickuplisttodo = "pickups/list/todo";
    String getpickuplistpending = "pickups/list/completed";
    String getpickuplist = "pickups/list/";

    String getpickupdetails = "pickups/detail/";
    String updatepickup = "pickups/update/";
    /**
     * updatepickup and pickupupdate hold the same path, so both constants reach the same endpoint.
     */
    String pickupupdate = "pickups/update/";

    /**
     * URL and URI are short key names, not endpoint paths.
     */
    String URL = "url";
    String URI = "uri";

    String definejob = "definejob/";
    String getimagedelivery = "img/deliveries/";
    String getimagepickup = "img/pickups/";
    String disposecode = "disposecodes/";


}
