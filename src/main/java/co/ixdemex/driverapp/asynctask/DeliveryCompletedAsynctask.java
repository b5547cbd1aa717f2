package co.ixdemex.driverapp.asynctask;

public class DeliveryCompletedAsynctask {
}
