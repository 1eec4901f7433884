package com.dorreria.models;

/**
 * A row of the closing's tax summary: VAT rate, total excluding VAT, VAT, total including VAT.
 */
public class Taxes implements IModule {
    private double rate;
    private double total_ht;
    private double tva;
    private double total_ttc;

    @Override
    public void create(String[] columns) {
        // The rate is a percentage as written, such as 5.5 or 20, and ClotureService compares it
        // exactly.
        rate = IModule.amount(columns[0]);
        total_ht = IModule.amount(columns[1]);
        tva = IModule.amount(columns[2]);
        total_ttc = IModule.amount(columns[3]);
    }

    public double getRate() {
        return rate;
    }

    public double getTva() {
        return tva;
    }

    public double getTotal_ttc() {
        return total_ttc;
    }
}
