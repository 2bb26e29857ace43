/*
 * An empty type: it has no state and no behaviour of its own.
 */
package com.ixvera.healthymall.order.bean;

public class SupplyOrderBean {
}
