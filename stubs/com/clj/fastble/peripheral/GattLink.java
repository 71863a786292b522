// Stand-in for the FastBle library (com.clj.fastble), written for this build; FastBle itself has
// no such type. GattLink: a GattPeripheral's handle on its connection to the central.
package com.clj.fastble.peripheral;

public interface GattLink {

    /** The ATT MTU in force; one notification carries at most getMtu() - 3 bytes. */
    int getMtu();

    /**
     * Notifies a value of a characteristic. False when the link is down, the central has not
     * switched notifications of it on, or the value is longer than getMtu() - 3 bytes. May be
     * called from any thread; the central receives values in the order they were accepted.
     */
    boolean notifyValue(String serviceUuid, String characteristicUuid, byte[] value);

    /** The peripheral ends the connection (the central sees a passive disconnection). */
    void disconnect();
}
