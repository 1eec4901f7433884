package com.dorreria.models;

/**
 * A row of the payments file: ticket number, payment mode, amount.
 */
public class Payments implements IModule {
    private String ticket_number;
    private String payment_mode;
    private double amount;

    /**
     * Reads the first three columns only; any columns after them are ignored.
     */
    @Override
    public void create(String[] columns) {
        ticket_number = columns[0];
        payment_mode = columns[1];
        amount = IModule.amount(columns[2]);
    }
}
