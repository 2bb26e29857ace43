package com.ixvera.healthymall.wallet.events;

/**
 * 购买（支付）成功
 */
public class BuySuccEvent {
}
