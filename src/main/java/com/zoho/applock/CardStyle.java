package com.zoho.applock;

/** How the settings list draws its rows: separated by lines, or each as a rounded card. */
public enum CardStyle {
    LineSeparated,
    RoundedCard
}
