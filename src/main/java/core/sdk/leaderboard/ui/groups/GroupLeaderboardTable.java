/*
 * Builds a leaderboard table for one tag once the service answers. The constructor asks
 * LeaderboardService for that tag's ranking and passes a callback that builds every actor. Rows
 * are then laid out from the shared static LeaderboardData.dataLeaderboard. createRow and the
 * static addColumns share one column layout, so header and rows line up. Each list row is also
 * kept in rows, in ranking order.
 */
package core.sdk.leaderboard.ui.groups;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import core.classes.GUI;
import core.classes.Util;
import core.sdk.leaderboard.LeaderboardConfig;
import core.sdk.leaderboard.LeaderboardData;
import core.sdk.leaderboard.LeaderboardService;
import core.sdk.leaderboard.data.DataLeaderboard;
import core.sdk.leaderboard.data.User;
import core.sdk.leaderboard.data.UserLeaderboard;
import core.sdk.leaderboard.ui.LeaderboardResource;
import core.sdk.leaderboard.ui.LeaderboardResourceName;

import java.util.ArrayList;

/**
 * The ranking of one tag, laid out around the group's origin (GroupLeaderboard centres it on its
 * own): a header, a scrolling list of every row of LeaderboardData.dataLeaderboard, and the
 * current user's row again on the rank strip at the bottom. The current user's rows are marked.
 */
public class GroupLeaderboardTable extends Group {
    static final float ROW_WIDTH = 940, ROW_HEIGHT = 46;
    static final LeaderboardResourceName[] MEDALS = {LeaderboardResourceName.medalTop1,
            LeaderboardResourceName.medalTop2, LeaderboardResourceName.medalTop3};

    public String currentRequestTagName;
    public RunnableAction onTagChange;
    public ArrayList<Group> rows = new ArrayList<>();

    public GroupLeaderboardTable(String tagName) {
        currentRequestTagName = tagName;
        // The callback reads LeaderboardData.dataLeaderboard when it runs, not a value handed to
        // it, so the table shows whatever is stored there at that moment; until then the group has
        // no children.
        LeaderboardService.getLeaderboardUser(new RunnableAction() {
            @Override
            public void run() {
                initRows(LeaderboardData.dataLeaderboard);
            }
        }, null, tagName);
    }

    public void setOnTagChange(RunnableAction onTagChange) {
        this.onTagChange = onTagChange;
    }

    void initRows(DataLeaderboard data) {
        Group header = new Group();
        header.setSize(ROW_WIDTH, ROW_HEIGHT);
        addColumns(header, Util.getTextLocale("rank"), Util.getTextLocale("name"), Util.getTextLocale("score"), Color.GOLD);
        // Vertical layout around the origin: the header spans 142 to 188, the list spans -255 to
        // 135, and the user's row spans -403 to -357, each leaving a small gap.
        header.setPosition(0, 165, Align.center);
        addActor(header);

        Table list = new Table();
        // Entries keep the order of data.leaderboard; padBottom(4) puts 4 units between rows.
        for (UserLeaderboard item : data.leaderboard) {
            Group row = createRow(item.user, false);
            rows.add(row);
            list.add(row).padBottom(4);
            list.row();
        }
        ScrollPane scrollPane = new ScrollPane(list);
        // Horizontal overscroll is off and vertical overscroll is on, so the list bounces only
        // when dragged past its top or bottom.
        scrollPane.setOverscroll(false, true);
        // The x of -ROW_WIDTH / 2 (-470) centres the 940-wide pane on the origin, like the header
        // and the user's row.
        scrollPane.setBounds(-ROW_WIDTH / 2, -255, ROW_WIDTH, 390);
        addActor(scrollPane);

        Group userRow = createRow(data.user, true);
        userRow.setPosition(0, -380, Align.center);
        addActor(userRow);
    }

    /**
     * A medal behind the rank for the top three (and for the user's own row at the bottom), the
     * user's colour and a star for the current user.
     */
    Group createRow(User user, boolean isBottomRow) {
        Group row = new Group();
        row.setSize(ROW_WIDTH, ROW_HEIGHT);
        Image background = LeaderboardResource.getInstance().createImage(user.isCurrentUser
                ? LeaderboardResourceName.tableUserRow : LeaderboardResourceName.tableRow);
        background.setSize(ROW_WIDTH, ROW_HEIGHT);
        row.addActor(background);

        // For a list row, rank 1 to 3 picks MEDALS[rank - 1], e.g. rank 2 gives medalTop2, and
        // rank 4 or more gives no medal. A list row's rank must be at least 1, or the index goes
        // below zero.
        LeaderboardResourceName medal = isBottomRow ? LeaderboardResourceName.medalUser
                : user.rank <= MEDALS.length ? MEDALS[user.rank - 1] : null;
        if (medal != null) {
            Image imgMedal = LeaderboardResource.getInstance().createImage(medal);
            // The medal shares x 60 with the rank label, and the label is added later, so the
            // number is drawn over the medal.
            imgMedal.setPosition(60, ROW_HEIGHT / 2, Align.center);
            row.addActor(imgMedal);
        }
        if (user.isCurrentUser) {
            Image star = LeaderboardResource.getInstance().createImage(LeaderboardResourceName.star);
            // The star sits at x 115, between the rank centred at 60 and the name that starts at
            // 145.
            star.setPosition(115, ROW_HEIGHT / 2, Align.center);
            row.addActor(star);
        }
        // Labels come last so they draw above the background, medal and star.
        addColumns(row, String.valueOf(user.rank), user.name, Util.convertMoneyToString(user.score), Color.WHITE);
        return row;
    }

    /**
     * Rank is centred at 60, the name is left-aligned from 145, and the score is right-aligned to
     * 910 (ROW_WIDTH - 30). The method is static so the header and every row use the same columns.
     */
    static void addColumns(Group row, String rank, String name, String score, Color color) {
        Label lbRank = GUI.createLabel(LeaderboardConfig.FONT_TEXT, rank, color, 0.4f);
        lbRank.setPosition(60, ROW_HEIGHT / 2, Align.center);
        Label lbName = GUI.createLabel(LeaderboardConfig.FONT_TEXT, name, color, 0.4f);
        lbName.setPosition(145, ROW_HEIGHT / 2, Align.left);
        Label lbScore = GUI.createLabel(LeaderboardConfig.FONT_TEXT, score, color, 0.4f);
        lbScore.setPosition(ROW_WIDTH - 30, ROW_HEIGHT / 2, Align.right);
        row.addActor(lbRank);
        row.addActor(lbName);
        row.addActor(lbScore);
    }
}
