/*
 * Turns a list of Climb records into row headers and a five-column cell grid, converting distances
 * and elevations to the account's measurement preference. calculateTableData rebuilds both lists
 * from scratch, so each call replaces the earlier data; the constructor runs it once. Row i's
 * header carries the climb category's icon resource id as text. Its cells hold distance, elevation
 * gain, average grade in percent, the start–end distance range and the start–end altitude range.
 * calculateColumnHeaderList builds the five matching headers with unit labels, reading the
 * preference separately, so headers and cells agree only if the preference has not changed in
 * between.
 */
package co.qualano.sprint.widget.tableview;

import android.content.Context;

import androidx.annotation.NonNull;

import app.units.FeetConverter;
import app.units.MilesConverter;
import app.units.UnitValue;

import app.util.NumberFormatUtil;

import co.qualano.sprint.R;
import co.qualano.sprint.kernel.account.AccountManager;
import co.qualano.sprint.widget.ClimbUtil;
import co.qualano.sprint.widget.tableview.model.Cell;
import co.qualano.sprint.widget.tableview.model.ColumHeaderData;
import co.qualano.sprint.widget.tableview.model.ColumnHeader;
import co.qualano.sprint.widget.tableview.model.RowHeader;

import com.lorvodex.lib.chart.beans.Climb;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class TableViewModel {

    /**
     * One RowHeader per climb, index-aligned with cellList, so row i's header and cells describe
     * the same climb.
     */
    @NonNull
    private List<RowHeader> headerList;

    // Cell list for each row
    @NonNull
    private List<List<Cell>> cellList = new ArrayList<>();


    // Number of columns
    private static final int COLUMN_SIZE = 5;

    private static final int ROW_SIZE = 50;


    public final static String TYPE_HEADER = "type_header";

    /**
     * A null or empty list leaves both lists empty.
     */
    public TableViewModel(List<Climb> climbList) {
        // Build row headers and cells
        calculateTableData(climbList);
    }

    @NonNull
    private List<RowHeader> getSimpleRowHeaderList() {
        return headerList;
    }


    @NonNull
    public List<ColumnHeader> calculateColumnHeaderList(Context context) {
        return calculateHeaderList(context);
    }


    /**
     * Both lists are replaced before the empty check, so a null or empty input clears old rows
     * instead of keeping stale data.
     */
    public void calculateTableData(List<Climb> climbList) {
        headerList = new ArrayList<>();
        cellList = new ArrayList<>();
        if (climbList == null || climbList.size() == 0) {
            return;
        }
        for (int index = 0; index < climbList.size(); index++) {
            Climb climb = climbList.get(index);
            //Row header data
            RowHeader rowHeader = new RowHeader(String.valueOf(index), String.valueOf(ClimbUtil.INSTANCE.getIconRes(climb.getCategory())));
            // Each row header's id and each cell's id is the row index as text, for example "3"
            // for the fourth climb.
            headerList.add(rowHeader);
            // This is read once per climb. getUserProfile() must return a profile here, or the
            // call throws NullPointerException.
            String measurement_pref = AccountManager.getInstance().getUserProfile().getMeasurement_pref();
            //Cell data
            List<Cell> cells = new ArrayList<>();

            // Distance is converted for the preference and then formatted to two decimals by
            // NumberFormatUtil.
            UnitValue milesConverter = new MilesConverter(String.valueOf(climb.getDistance()), NumberFormatUtil.integerFormat);
            Cell cell1 = new Cell(index + "", NumberFormatUtil.formatKilometersTwoDecimals(milesConverter.getValue(measurement_pref)));
            cells.add(cell1);

            // This "0" pattern is shared by the elevation converters and the start and end
            // distance converters below.
            DecimalFormat decimalFormat = new DecimalFormat("0");

            // Math.abs shows a negative gain as positive. The int cast truncates, so a converted
            // 123.9 displays as "123".
            UnitValue feetConverter = new FeetConverter(String.valueOf(Math.abs(climb.getElevation_gain())), decimalFormat);
            Cell cell2 = new Cell(index + "", String.valueOf(((int) feetConverter.getValue(measurement_pref))));
            cells.add(cell2);

            DecimalFormat decimalFormatPE = new DecimalFormat("#0.00");
            // avg_grade is treated as a fraction: for example, 0.0456 * 100 is formatted by
            // "#0.00" as "4.56".
            Cell cell3 = new Cell(index + "", decimalFormatPE.format(climb.getAvg_grade() * 100));
            cells.add(cell3);
            UnitValue milesStartConverter = new MilesConverter(String.valueOf(climb.getStart_distance()), decimalFormat);
            UnitValue milesEndConverter = new MilesConverter(String.valueOf(climb.getEnd_distance()), decimalFormat);
            // Start and end are each formatted to two decimals and joined with "-", for example
            // "1.20-3.45".
            Cell cell4 = new Cell(index + "", NumberFormatUtil.formatKilometersTwoDecimals(milesStartConverter.getValue(measurement_pref)) + "-" + NumberFormatUtil.formatKilometersTwoDecimals(milesEndConverter.getValue(measurement_pref)));
            cells.add(cell4);

            UnitValue feetElevationStartConverter = new FeetConverter(String.valueOf(Math.abs(climb.getStart_altitude())), decimalFormat);
            UnitValue feetElevationEndConverter = new FeetConverter(String.valueOf(Math.abs(climb.getEnd_altitude())), decimalFormat);
            // Absolute start and end altitudes are each truncated to int and joined with "-", for
            // example "120-480".
            Cell cell5 = new Cell(index + "", String.valueOf(((int) feetElevationStartConverter.getValue(measurement_pref))) + "-" + String.valueOf(((int) feetElevationEndConverter.getValue(measurement_pref))));
            cells.add(cell5);
            // Cells are added in the same order as the headers in calculateHeaderList, so column j
            // of every row matches header j.
            cellList.add(cells);

        }
    }


    /**
     * Builds the column headers with unit labels for the user's measurement preference.
     *
     * @return column headers
     */
    @NonNull
    private List<ColumnHeader> calculateHeaderList(Context context) {

        String measurement_pref = AccountManager.getInstance().getUserProfile().getMeasurement_pref();

        // These converters are created with "0.0" only so that they can supply unit labels for the
        // preference.
        MilesConverter milesConverter = new MilesConverter("0.0");
        FeetConverter feetConverter = new FeetConverter("0.0");

        List<ColumnHeader> headerList = new ArrayList<>();

        ColumHeaderData title1 = new ColumHeaderData(context.getString(R.string.st_distance), "(" + milesConverter.getUnitLabel(measurement_pref) + ")");
        // Every column header gets the id "0".
        ColumnHeader titleheader1 = new ColumnHeader("0", title1);
        headerList.add(titleheader1);

        ColumHeaderData title2 = new ColumHeaderData(context.getString(R.string.st_elevation_gain), "(" + feetConverter.getUnitLabel(measurement_pref) + ")");
        ColumnHeader titleHeader2 = new ColumnHeader("0", title2);
        headerList.add(titleHeader2);

        // Grade needs no unit conversion, so its label is a fixed "(%)".
        ColumHeaderData title3 = new ColumHeaderData(context.getString(R.string.sport_tag_gradient), "(%)");
        ColumnHeader titleHeader3 = new ColumnHeader("0", title3);
        headerList.add(titleHeader3);

        ColumHeaderData title4 = new ColumHeaderData(context.getString(R.string.st_rang_distance), "(" + milesConverter.getUnitLabel(measurement_pref) + ")");
        ColumnHeader titleHeader4 = new ColumnHeader("0", title4);
        headerList.add(titleHeader4);

        ColumHeaderData title5 = new ColumHeaderData(context.getString(R.string.workout_detail_sport_data_min_max_elevation), "(" + feetConverter.getUnitLabel(measurement_pref) + ")");
        ColumnHeader titleHeader5 = new ColumnHeader("0", title5);
        headerList.add(titleHeader5);


        return headerList;
    }

    @NonNull
    public List<List<Cell>> getCellList() {
        // This returns the field itself. Because calculateTableData assigns a new list, references
        // taken earlier keep the old rows.
        return cellList;
    }

    @NonNull
    public List<RowHeader> getRowHeaderList() {
        // This is index-aligned with getCellList as long as both are read after the same
        // calculateTableData call.
        return getSimpleRowHeaderList();
    }

}
