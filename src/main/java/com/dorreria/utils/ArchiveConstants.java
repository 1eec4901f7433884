package com.dorreria.utils;

import java.io.File;
import java.util.Locale;

/**
 * Where the till puts things in its archives.
 */
public class ArchiveConstants {

    /**
     * The CSV files inside a closing's folder, by the name FileReader reads them under.
     */
    public enum FILE_NAME {
        TICKET("tickets.csv"),
        PAYMENT("Règlement du ticket d’encaissement.csv"),
        TAXE("Récapitulatif d’encaissement.csv");

        private final String file_name;

        FILE_NAME(String file_name) {
            // Every file sits in an archive subfolder. TAXE resolves to archive/Récapitulatif
            // d’encaissement.csv with a / separator.
            this.file_name = "archive" + File.separator + file_name;
        }

        /**
         * @param name "ticket", "payment" or "taxe"
         * @return the file's path relative to the closing's folder
         */
        public static String getFile_name(String name) {
            // valueOf is case-sensitive, hence the upper-casing. Locale.ROOT keeps "ticket" from
            // becoming TİCKET in a Turkish locale. An unknown name throws
            // IllegalArgumentException.
            return valueOf(name.toUpperCase(Locale.ROOT)).file_name;
        }
    }
}
