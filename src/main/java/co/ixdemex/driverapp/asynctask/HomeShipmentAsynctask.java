/*
 * Declares an empty class with no fields or methods.
 */
package co.ixdemex.driverapp.asynctask;

public class HomeShipmentAsynctask {
}
