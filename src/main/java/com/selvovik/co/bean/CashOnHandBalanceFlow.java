package com.selvovik.co.bean;

/** One entry of the cash-on-hand flow list. */
public class CashOnHandBalanceFlow {
}
