package co.dorvinia.sleeptime;

/**
 * One row of the result list: the time, how long the sleep lasts and how many cycles it holds.
 */
public class Result {
    private final String timeStr;
    private final String infoStr;
    private final String cycleStr;

    public Result(String timeStr, String infoStr, String cycleStr) {
        this.timeStr = timeStr;
        this.infoStr = infoStr;
        this.cycleStr = cycleStr;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public String getInfoStr() {
        return infoStr;
    }

    public String getCycleStr() {
        return cycleStr;
    }
}
