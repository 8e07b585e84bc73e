/*
 * Builds the achievements panel as a vertically scrolling column of rows, one block per
 * achievement key, made by GroupAchievementsItemFactory. All the work runs from the constructor,
 * because initEvents and initData are empty.
 */
package core.sdk.achievements.ui.groups;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import core.classes.IGroupCommon;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GroupAchievements extends Group implements IGroupCommon {

	public static float dialogWidth = 667, dialogHeight = 875;
	Group groupContent;

	public GroupAchievements() {
		init();
	}

	@Override
	public void init() {
		initElements();
		initEvents();
		initData();
	}

	@Override
	public void initElements() {
		groupContent = new Group();
		groupContent.setPosition(0, 0, Align.center);
		addActor(groupContent);

		initRollable();
	}

	public void initRollable() {

		Table mTable = new Table();
		List<String> keys = Arrays.asList("achievementsKeyCompleteGame", "achievementsKeyUserReachMoney",
				"achievementsKeyUserWinGame", "achievementsKeyUserWinStreakGame", "achievementsKeyUserLoginStreak");
		int size = keys.size();
		ArrayList<GroupAchievementsItem> listItem = new ArrayList<GroupAchievementsItem>();

		// Each key's first row goes to the front and the rest are appended, so with keys A to E
		// the order is E1, D1, C1, B1, A1, then A's other rows, then B's, and so on. get(0)
		// requires at least one row for each key.
		for (int i = 0; i < size; i++) {
			ArrayList<GroupAchievementsItem> listAchievementsItems = GroupAchievementsItemFactory.create(keys.get(i));
			listItem.add(0, listAchievementsItems.get(0));
			if (listAchievementsItems.size() > 1)
				listItem.addAll(listAchievementsItems.subList(1, listAchievementsItems.size()));
		}

		for (int i = 0; i < listItem.size(); i++) {
			GroupAchievementsItem paItem = listItem.get(i);
			paItem.setPosition(GroupAchievementsItem.width / 2, 77, Align.bottom);
			Group mGroup = new Group();
			mGroup.addActor(paItem);
			mGroup.setPosition(0, 0, Align.center);
			// The wrapper is 1.2 item heights tall to leave a gap between rows.
			mGroup.setSize(GroupAchievementsItem.width, GroupAchievementsItem.height * 1.2f);
			mTable.add(mGroup);
			if (i < listItem.size() - 1)
				mTable.row();
		}

		ScrollPane scrollPane = new ScrollPane(mTable);
		scrollPane.setForceScroll(false, true);
		scrollPane.setFlickScroll(true);
		scrollPane.setOverscroll(false, true);

		Table tableBg = new Table();
		tableBg.add(scrollPane);
		// The visible area is six item heights tall and scrolls vertically only.
		tableBg.setSize(GroupAchievementsItem.width, GroupAchievementsItem.height * 6);
		tableBg.setPosition(0, -100, Align.center);
		addActor(tableBg);

		scrollPane.setSmoothScrolling(true);

	}

	@Override
	public void initData() {

	}

	@Override
	public void initEvents() {
	}

}
