/*
 * Callback to start pay-method selection with the method flag, customer id and amount.
 */
package com.nortalix.pay.listener;

public interface ReadyToPayListener {
    void startPayWaySelect(boolean isAliPay, String custId,double payMoney);
}
