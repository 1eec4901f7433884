package com.dorreria.services;

import com.dorreria.files.FileReader;
import com.dorreria.models.GrandToTalPeriod;
import com.dorreria.models.Taxes;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Reads the closings that the till leaves in <user.home>/dorreria-archives, one folder a closing,
 * named after its period and starting with its year.
 */
public class ClotureService {

    /**
     * @return the year's closings in folder name order, or null when the archives folder is
     * missing or a file can't be read
     */
    public List<GrandToTalPeriod> getCloturesByYear(int year) {
        // The year is matched as a text prefix. 2019 picks 2019-03 and 2019-06, and also any
        // folder such as 20190.
        File[] folders = new File(System.getProperty("user.home"), "dorreria-archives")
                .listFiles(f -> f.isDirectory() && f.getName().startsWith(String.valueOf(year)));
        // Null means the folder is missing or can't be listed. An existing folder with no match
        // gives an empty list instead.
        if (folders == null) {
            return null;
        }
        // Names like 2019-03 sort by month; the list keeps this order.
        Arrays.sort(folders);
        List<GrandToTalPeriod> clotures = new ArrayList<>();
        // One reader is pointed at each folder in turn.
        FileReader fileReader = new FileReader();
        for (File folder : folders) {
            fileReader.setFile_archive(folder);
            double turnover = 0, tva_5 = 0, tva_10 = 0, tva_20 = 0;
            try {
                for (Taxes taxe : fileReader.getTaxes()) {
                    // Turnover sums the total including VAT of every row, whatever its rate. For
                    // 2019-03 that is 105.50 + 60.00 = 165.50.
                    turnover += taxe.getTotal_ttc();
                    // Compared as doubles, so "5.50" also matches. A row at any other rate adds to
                    // turnover only.
                    if (taxe.getRate() == 5.5) {
                        tva_5 += taxe.getTva();
                    } else if (taxe.getRate() == 10) {
                        tva_10 += taxe.getTva();
                    } else if (taxe.getRate() == 20) {
                        tva_20 += taxe.getTva();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
                // One unreadable folder drops the whole year, not only that closing.
                return null;
            }
            clotures.add(new GrandToTalPeriod(folder.getName(), turnover, tva_5, tva_10, tva_20));
        }
        return clotures;
    }
}
