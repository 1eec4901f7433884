package com.dorreria.models;

/**
 * A row of the tickets file (19 columns), of which only the ticket's number, date and total are
 * kept.
 */
public class Tickets implements IModule {
    private String number;
    private String date;
    private double total;

    /**
     * Keeps columns 0 to 2 only. The date stays text as written, for example 2019-04-02.
     */
    @Override
    public void create(String[] columns) {
        number = columns[0];
        date = columns[1];
        total = IModule.amount(columns[2]);
    }
}
