/*
 * Kinds of app-wide events carried inside EventMessage.
 */
package com.valvitor.kjg.shared.constant;

public enum Event {
    goToLogin,
    viewHome,
    viewCategory,
    changeCategory,
    viewCart,
    cartAmountUpdate,
    logout,
    alipayResponse,
    paySuccess,
}
