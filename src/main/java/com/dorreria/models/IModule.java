package com.dorreria.models;

/**
 * A row of one of the archive's CSV files, filled from its columns.
 */
public interface IModule {

    /**
     * Receives one CSV row already split into columns. Implementations read fixed indexes, so a
     * shorter row throws.
     */
    void create(String[] columns);

    /**
     * Reads an amount written with a dot as decimal separator; an empty column counts as 0.
     */
    static double amount(String column) {
        // "12.50" gives 12.5; a comma decimal such as "12,50" throws NumberFormatException.
        return column.isEmpty() ? 0 : Double.parseDouble(column);
    }
}
