package com.dorreria.models;

import com.dorreria.format.Formats;

/**
 * The totals of one closing: its period, turnover including VAT and the VAT at each rate; the
 * s_ getters give the amounts as text for the table and the receipt.
 */
public class GrandToTalPeriod {
    /**
     * The closing's folder name, for example 2019-03.
     */
    private final String period_cloture;
    private final double turnover;
    /**
     * Holds the VAT at 5.5 %, not 5 %. ClotureService fills it from rows with rate 5.5.
     */
    private final double tva_5;
    private final double tva_10;
    private final double tva_20;

    public GrandToTalPeriod(String period_cloture, double turnover, double tva_5, double tva_10, double tva_20) {
        this.period_cloture = period_cloture;
        this.turnover = turnover;
        this.tva_5 = tva_5;
        this.tva_10 = tva_10;
        this.tva_20 = tva_20;
    }

    public String getPeriod_cloture() {
        return period_cloture;
    }

    /**
     * Formatted at each call, so a later setCurrencyPattern changes what the table and the receipt
     * show.
     */
    public String getS_turnover() {
        return Formats.currency(turnover);
    }

    public String getS_tva_5() {
        return Formats.currency(tva_5);
    }

    public String getS_tva_10() {
        return Formats.currency(tva_10);
    }

    public String getS_tva_20() {
        return Formats.currency(tva_20);
    }
}
