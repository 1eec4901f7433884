/*
 * Reads CSV files from an archive folder and turns each data row into a Tickets, Payments or Taxes
 * model object. getModules resolves the file name through ArchiveConstants, skips the header row,
 * normalises literal nulls, splits the row and fills a fresh object from moduleByName via create.
 * The typed getters each reuse one list that is cleared and refilled on every call, so a list
 * returned earlier changes on the next call. setFile_archive must be called before any getter.
 */
package com.dorreria.files;

import com.dorreria.models.IModule;
import com.dorreria.models.Payments;
import com.dorreria.models.Taxes;
import com.dorreria.models.Tickets;
import com.dorreria.utils.ArchiveConstants;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.FileUtils;

public class FileReader {

    /**
     * Each list is reused by its getter and returned directly, not copied.
     */
    private List<Tickets> tickets;
    private List<Payments> payments;
    private List<Taxes> taxes;
    private File file_archive;
    private final String ticketsFileName = "archive" + File.separator + "tickets.csv";
    private final String paymentsFileName = "archive" + File.separator + "Règlement du ticket d’encaissement.csv";
    private final String taxesFileName = "archive" + File.separator + "Récapitulatif d’encaissement.csv";

    public FileReader() {
        initializer();
    }

    public void setFile_archive(File file_archive) {
        this.file_archive = file_archive;
    }

    private void initializer() {
        tickets = new ArrayList<>();
        payments = new ArrayList<>();
        taxes = new ArrayList<>();
    }

    /**
     * A missing file gives an empty list rather than an error. Read failures propagate as
     * IOException.
     */
    public List getModules(String nameFile) throws IOException {
        List modules = new ArrayList();
        boolean isFirstRow = true;
        // The path is the archive folder, a separator, and the name ArchiveConstants maps the key
        // to.
        File file_module = new File(file_archive.getAbsolutePath() + File.separator + ArchiveConstants.FILE_NAME.getFile_name(nameFile));
        if (file_module.exists()) {
            for (String fileLine : FileUtils.readLines(file_module, "UTF-8")) {
                if (isFirstRow) {
                    isFirstRow = false;
                    continue;
                }
                // Literal null fields are turned into empty ones before splitting; the negative
                // limit keeps trailing empty columns, so the count stays the field count.
                String[] columns = fileLine.replace(",null,", ",,").replace("null,", ",").replace(",null", ",").split(",", -1);
                // For example, "a,b,null" becomes "a,b," and splits into 3 fields. Ticket rows
                // with anything other than 19 fields are skipped, while payment and tax rows are
                // not checked.
                if (columns.length != 19 && nameFile.equals("ticket")) {
                    continue;
                }
                // A new object per row, so rows never share state.
                IModule module = moduleByName(nameFile);
                module.create(columns);
                modules.add(module);
            }
        }

        return modules;
    }

    /**
     * Maps the keys "ticket", "payment" and "taxe" to empty model objects. Any other key gives
     * null.
     */
    private IModule moduleByName(String name_module) {
        switch (name_module) {
            case "ticket": {
                return new Tickets();
            }
            case "payment": {
                return new Payments();
            }
            case "taxe": {
                return new Taxes();
            }
            default:
                return null;
        }
    }

    public List<Tickets> getTicket() throws IOException {
        tickets.clear();
        tickets.addAll(getModules("ticket"));
        return tickets;
    }

    public List<Payments> getPayments() throws IOException {
        payments.clear();
        payments.addAll(getModules("payment"));
        return payments;
    }

    public List<Taxes> getTaxes() throws IOException {
        taxes.clear();
        taxes.addAll(getModules("taxe"));
        return taxes;
    }

}
