package com.selvovik.co.bean;

/** A business place offered with the business research. */
public class IncomeBusinessPlace {
}
