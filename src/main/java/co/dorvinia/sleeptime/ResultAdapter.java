/*
 * Shows a list of Result rows and reports alarm-button taps through a listener. setResultList
 * swaps in a new list and redraws every row. onCreateViewHolder inflates item_result, and
 * ViewHolder looks up its four views once. onBindViewHolder then fills the three texts and wires
 * the button. The click handler reads the listener field at click time, so setListener may be
 * called before or after rows are bound, but it must be set before any button is tapped.
 */
package co.dorvinia.sleeptime;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Shows each Result as a row whose button asks the listener to add an alarm at its time.
 */
public class ResultAdapter extends RecyclerView.Adapter<ResultAdapter.ViewHolder> {

    public interface OnResultSelectedListener {
        void onAddAlarmClick(Result result);
    }

    /**
     * Starts empty, so getItemCount is 0 until setResultList is called.
     */
    private ArrayList<Result> resultList = new ArrayList<>();
    private OnResultSelectedListener listener;

    /**
     * The caller's list is kept by reference. Changes the caller makes to it later appear only
     * after another notify call.
     */
    public void setResultList(ArrayList<Result> resultList) {
        this.resultList = resultList;
        notifyDataSetChanged();
    }

    public void setListener(OnResultSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_result, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The final local ties each click to the Result bound at this position. A recycled holder
        // gets a new click listener on rebind, which replaces the old one.
        final Result result = resultList.get(position);
        holder.timeText.setText(result.getTimeStr());
        holder.infoText.setText(result.getInfoStr());
        holder.cycleText.setText(result.getCycleStr());
        holder.alarmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onAddAlarmClick(result);
            }
        });
    }

    @Override
    public int getItemCount() {
        return resultList.size();
    }

    /**
     * Caches the row's views so that binding does no findViewById lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView timeText;
        TextView infoText;
        TextView cycleText;
        Button alarmBtn;

        ViewHolder(View view) {
            super(view);
            timeText = view.findViewById(R.id.time_text);
            infoText = view.findViewById(R.id.info_text);
            cycleText = view.findViewById(R.id.cycle_text);
            alarmBtn = view.findViewById(R.id.alarm_btn);
        }
    }
}
