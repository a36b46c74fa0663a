/*
 * Backs an ExpandableListView of groups, each with a list of string children. children is indexed
 * in parallel with groups. Group and child views are inflated once and then reused. Group
 * backgrounds change with the expanded state.
 */
package app.data;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.fenls.englishgrammarprepositions.R;

import java.util.List;

public class ChoicesExpandableAdapter extends BaseExpandableListAdapter {

    public List<String> groups, titles;
    public List<List<String>> children;
    public LayoutInflater inflater;
    public final Context context;

    /**
     * names become the groups and items the children; items must have an entry for every group
     * index.
     */
    public ChoicesExpandableAdapter(Context cntx, List<String> names,
                                    List<List<String>> items, List<String> trans) {
        context = cntx;
        children = items;
        groups = names;
        titles = trans;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return children.get(groupPosition).get(childPosition);
    }

    @Override
    public boolean hasStableIds() {
        return (false);
    }

    // This function displays the child layout
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLast,
                             View child, ViewGroup parent) {
        // A recycled view is reused, so only its text needs resetting.
        if (child == null) {
            child = inflater.inflate(R.layout.forrecycler, parent, false);
        }
        TextView item = child.findViewById(R.id.textViewrecycler);
        // If childPosition is past the group's list, the text is not set, and a reused view keeps
        // its previous text.
        if(children.get(groupPosition).size() > childPosition){
            // set child item to textview
            item.setText(children.get(groupPosition).get(childPosition));
        }
        return child;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Counts come from the same child list that getChildView reads, so the indexes requested
        // stay in range.
        return children.get(groupPosition).size();
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    // This function shows the main topics
    @Override
    public View getGroupView(int groupPosition, boolean isExp, View group, ViewGroup parent) {
        if (group == null) {
            group = inflater.inflate(R.layout.mainforrecycler, parent, false);
        }
        TextView grouptitle = group.findViewById(R.id.textViewrecyclermain);
        grouptitle.setText(groups.get(groupPosition));
        // The background is set on both branches, because a recycled view may carry the other
        // state; expanded uses highlightedchose and collapsed uses highlighted1.
        if(isExp) grouptitle.setBackground(context.getDrawable(R.drawable.highlightedchose));
        else grouptitle.setBackground(context.getDrawable(R.drawable.highlighted1));

        return (group);
    }
    @Override
    public boolean isChildSelectable(int arg0, int arg1) {
        return (true);
    }
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat across groups, since only the child position is returned.
        return childPosition;
    }
    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }
}
