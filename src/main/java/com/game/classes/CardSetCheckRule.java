/*
 * Classifies the cards of a CardSet into one of the Config.RULE_* categories and records which
 * cards form it and the value and level of its leading card. checkRule copies the cards into a
 * scratch set, sorts that copy and tries the private checks from strongest to weakest, stopping at
 * the first match. The checks share the scratch set's selectedCards, rule and ruleMax fields, and
 * most of them clear the selection before scanning. Only the final result is copied back, so the
 * caller's card order is left untouched.
 */
package com.game.classes;

import com.game.Config;

public class CardSetCheckRule {
	/**
	 * Always returns true; the result is read from cs.rule, cs.selectedCards, cs.ruleMaxValue and
	 * cs.ruleMaxLevel afterwards.
	 */
	public static boolean checkRule(CardSet cs) {
		CardSet cs_working = new CardSet();
        for(int i=0; i<cs.cards.size(); i++) {
        	cs_working.cards.add(cs.getCard(i));
        }
		// The checks compare only neighbouring cards and take the first match, so they depend on
		// this sort putting equal values side by side with the highest first.
		CardSetSort.sortCardsDESC(cs_working);
		// The order of this chain is the ranking: a hand that passes several checks, such as four
		// cards of one value that also contain a pair, gets the first one listed.
		if (checkThungPhaSanh(cs_working)) {
			cs_working.rule = Config.RULE_THUNGPHASANH;
		} else if (checkTuQuy(cs_working)) {
			cs_working.rule = Config.RULE_TUQUY;
        } else if (checkCuLu(cs_working)) {
			cs_working.rule = Config.RULE_CULU;
        } else if (checkThung(cs_working)) {
			cs_working.rule = Config.RULE_THUNG;
        } else if (checkSanh(cs_working)) {
			cs_working.rule = Config.RULE_SANH;
        } else if (checkSam(cs_working)) {
			cs_working.rule = Config.RULE_SAM;
        } else if (checkThu(cs_working)) {
			cs_working.rule = Config.RULE_THU;
        } else if (checkDoi(cs_working)) {
			cs_working.rule = Config.RULE_DOI;
        } else {
			cs_working.rule = Config.RULE_MAUTHAU;
			// With no combination found, the first card after sorting, the highest, alone stands
			// for the hand.
			Card big = cs_working.getCard(0);
            cs_working.ruleMaxValue = big.value;
            cs_working.ruleMaxLevel = big.level;
            cs_working.selectedCards.add(big);
        }
        cs.selectedCards = cs_working.selectedCards;
        cs.rule = cs_working.rule;
        cs.ruleMaxLevel = cs_working.ruleMaxLevel;
        cs.ruleMaxValue = cs_working.ruleMaxValue;
		return true;
	}
	/**
	 * A binhlung of 3 allows only checkSam, checkDoi or the single highest card. Any other value
	 * runs the full chain, and a value of 2 also lets a two-pair hand fall back to one pair.
	 */
	public static boolean checkRule(CardSet cs, int binhlung) {
		CardSet cs_working = new CardSet();
        for(int i=0; i<cs.cards.size(); i++) {
        	cs_working.cards.add(cs.getCard(i));
        }
		CardSetSort.sortCardsDESC(cs_working);
        if (binhlung == 3) {
	        if (checkSam(cs_working)) {
				cs_working.rule = Config.RULE_SAM;
	        } else if (checkDoi(cs_working)) {
				cs_working.rule = Config.RULE_DOI;
	        } else {
				cs_working.rule = Config.RULE_MAUTHAU;
				Card big = cs_working.getCard(0);
	            cs_working.ruleMaxValue = big.value;
	            cs_working.ruleMaxLevel = big.level;
	            cs_working.selectedCards.add(big);
	        }
        } else {
			if (checkThungPhaSanh(cs_working)) {
				cs_working.rule = Config.RULE_THUNGPHASANH;
			} else if (checkTuQuy(cs_working)) {
				cs_working.rule = Config.RULE_TUQUY;
	        } else if (checkCuLu(cs_working)) {
				cs_working.rule = Config.RULE_CULU;
	        } else if (checkThung(cs_working)) {
				cs_working.rule = Config.RULE_THUNG;
	        } else if (checkSanh(cs_working)) {
				cs_working.rule = Config.RULE_SANH;
	        } else if (checkSam(cs_working)) {
				cs_working.rule = Config.RULE_SAM;
	        } else if (checkThuChi2VaMauThauChi3(cs_working, binhlung)) {
	         	cs_working.rule = Config.RULE_DOI;
	        } else if (checkThu(cs_working)) {
				cs_working.rule = Config.RULE_THU;
	        } else if (checkDoi(cs_working)) {
				cs_working.rule = Config.RULE_DOI;
	        } else {
				cs_working.rule = Config.RULE_MAUTHAU;
				Card big = cs_working.getCard(0);
	            cs_working.ruleMaxValue = big.value;
	            cs_working.ruleMaxLevel = big.level;
	            cs_working.selectedCards.add(big);
	        }
        }
        cs.selectedCards = cs_working.selectedCards;
        cs.rule = cs_working.rule;
        cs.ruleMaxLevel = cs_working.ruleMaxLevel;
        cs.ruleMaxValue = cs_working.ruleMaxValue;
		return true;
	}
	/**
	 * Returns the first adjacent pair of equal values, which on the sorted copy is the highest
	 * pair; e.g. values 9 7 7 4 4 select the two 7s with ruleMaxValue 7. A set with fewer than two
	 * cards skips the loop and returns false.
	 */
	private static boolean checkDoi(CardSet cs)  {
        int i = 0;
        int value1 = 0, value2 = 0;
        cs.selectedCards.clear();
        for(i=0; i<cs.cards.size()-1; i++) {
        	value1 = cs.getCardValue(i);
        	value2 = cs.getCardValue(i+1);
        	if (value1 == value2) {
                cs.selectedCards.add(cs.getCard(i));
                cs.selectedCards.add(cs.getCard(i+1));
                cs.rule = Config.RULE_DOI;
                cs.ruleMaxValue = cs.getCardValue(i);
                cs.ruleMaxLevel = cs.getCardLevel(i);
                return true;
        	}
        }
        return false;
	}
	private static boolean checkMauThau(CardSet cs) {
		return true;
	}
	private static boolean checkThu(CardSet cs)  {
        int i = 0;
        int value1 = 0, value2 = 0;
        int count = 0;
		if (cs.getSize() < Config.CHI_LON) {
			return false;
		}
        cs.selectedCards.clear();
        for(i=0; i<cs.cards.size()-1; i++) {
        	value1 = cs.getCardValue(i);
        	value2 = cs.getCardValue(i+1);
        	if (value1 == value2) {
        		count++;
               	cs.selectedCards.add(cs.getCard(i));
                cs.selectedCards.add(cs.getCard(i+1));
                if (count == 2) break;
                // Skips the pair's second card so three equal values count as one pair. For
                // example, 8 8 8 5 5 pairs the first two 8s, compares the third 8 with 5, and then
                // finds 5 5.
                i++;
        	}
        }
        if (count == 2) {
        	cs.rule = Config.RULE_THU;
            // The first selected card belongs to the higher pair, so ruleMaxValue and ruleMaxLevel
            // come from it.
            Card big = cs.selectedCards.get(0);
            cs.ruleMaxValue = big.value;
            cs.ruleMaxLevel = big.level;
            return true;
        }
    	cs.rule = Config.RULE_NONE;
        cs.selectedCards.clear();
        return false;
	}
	private static boolean checkThuChi2VaMauThauChi3(CardSet cs, int luat) {
        int i = 0;
        CardSet cs2;
    	if (luat != 2) {
            cs.selectedCards.clear();
            return false;
    	}
    	
       if (checkThu(cs)) {
    		// cs2 gets the cards outside the two pairs. If they hold no pair of their own, the
    		// selection is cut to the higher pair. For example, K K 7 7 3 selects K K 7 7, cs2
    		// holds only the 3, and the 7s are removed.
    		cs2 = new CardSet();
    		for(Card c: cs.cards) {
    			if (!cs.selectedCards.contains(c))
    				cs2.addCard(c);
    		}
    		// without a further pair, keep only the higher pair
    		if (!checkDoi(cs2)) {
        		// Walks backwards so that removing an entry does not shift the entries still to be
        		// visited.
        		for(i=cs.selectedCards.size()-1; i>=0; i--) {
        			if (cs.selectedCards.get(i).value != cs.ruleMaxValue) {
        				cs.selectedCards.remove(i);
        			}
        		}
	        	cs.rule = Config.RULE_DOI;
	    		return true;
    		}
       }
       // If checkThu matched but the remaining cards hold another pair, the caller's following
       // checkThu call finds the same two pairs again.
       cs.selectedCards.clear();
       return false;
	}
	/**
	 * True only when card i and the next card share a value. An index at or past the last card
	 * returns false before any read.
	 */
	private static boolean checkDoiFromIdx(CardSet cs, int i)  {
        int value1 = 0, value2 = 0;
        if (i >= cs.cards.size()-1) return false;
        value1 = cs.getCardValue(i);
       	value2 = cs.getCardValue(i+1);
        if (value1 == value2) return true;
        return false;
	}
	/**
	 * Same test for three equal values starting at i; the bound requires two cards after i.
	 */
	private static boolean checkSamFromIdx(CardSet cs, int i) {
		if (i < cs.cards.size() - 2) {
			int v1 = cs.getCardValue(i);
			int v2 = cs.getCardValue(i+1);
			int v3 = cs.getCardValue(i+2);
			if (v1 == v2 && v2 == v3) return true;
		}
		return false;
	}
	private static boolean checkSanh(CardSet cs) {
		return checkSanh(cs, false);
	}
	/**
	 * Looks for num_chi cards with consecutive descending values: Config.CHI_LON by default, or
	 * Config.CHI_NHO when check3 is set. Only with check3 may the set hold fewer than CHI_LON
	 * cards.
	 */
	private static boolean checkSanh(CardSet cs, boolean check3) {
			
        int i = 0;
        int value1 = 0, value2 = 0, value1_0 = 0;
        boolean checked = false;
        boolean isAceLow = false;
        int num_chi = Config.CHI_LON;
        if (cs.getSize() < Config.CHI_LON && !check3) return false;
        if (check3) num_chi = Config.CHI_NHO;
        cs.selectedCards.clear();
        // Each start i leaves room for num_chi cards. The inner walk takes a card exactly one
        // below the last one taken, skips a repeated value and stops at a gap. For example, 10 9 9
        // 8 7 6 from 10 takes 9, skips the second 9, then takes 8, 7 and 6.
        for(i=0; i<cs.cards.size()-num_chi+1; i++) {
        	value1_0 = cs.getCardValue(i);
        	value1 = value1_0;
			cs.selectedCards.clear();
			cs.selectedCards.add(cs.getCard(i));
			for(int j=i+1; j<cs.cards.size() && !checked; j++) {
	        	value2 = cs.getCardValue(j);
				if ((value1-1) == value2) {
					cs.selectedCards.add(cs.getCard(j));
					value1 = value2;
					if (cs.selectedCards.size() == num_chi) {
						checked = true;
					}
				} else if ((value1-1)>value2) {
					break;
				}
        	}
			// card of value 13 counted low, followed by values 4 down to 1
			if (value1_0 == Config.CARD_A && !checked) {
	        	int j = i+1;
	        	cs.selectedCards.clear();
	        	cs.selectedCards.add(cs.getCard(i));
				while(j < cs.cards.size() && cs.getCardValue(j) != Config.CARD_5) j++;
				if (j < cs.getSize()-3) {
					cs.selectedCards.add(cs.getCard(j));
					value1 = Config.CARD_5;
					j++;
					while(j < cs.getSize()) {
						value2 = cs.getCardValue(j);
						if ((value1-1) == value2) {
							cs.selectedCards.add(cs.getCard(j));
							if (value2 == Config.CARD_2) { 
					    		checked = true;
					    		isAceLow = true;
					    		break;
							}
						} else {
							break;
						}
						value1 = value2;
						j++;
					}
				}
			}
			if (checked) break;
        }
        if (checked) {
        	cs.rule = Config.RULE_SANH;
            Card big = cs.selectedCards.get(0);
            // For this low run, ruleMaxValue comes from the Config.CARD_5 card, second in the
            // selection, rather than from the Config.CARD_A card.
            if (isAceLow) big = cs.selectedCards.get(1);
            cs.ruleMaxValue = big.value;
            cs.ruleMaxLevel = big.level;
        } else {
            cs.selectedCards.clear();
        }
        return checked;
	}
	/**
	 * The first three adjacent equal values, which on the sorted copy form the highest triple.
	 */
	private static boolean checkSam(CardSet cs) {
		cs.selectedCards.clear();
        for(int i = 0; i<cs.cards.size()-2; i++) {
        	int v1 = cs.getCardValue(i);
        	int v2 = cs.getCardValue(i+1);
        	int v3 = cs.getCardValue(i+2);
        	if (v1 == v2 && v2 == v3) {
                cs.selectedCards.add(cs.getCard(i));
                cs.selectedCards.add(cs.getCard(i+1));
                cs.selectedCards.add(cs.getCard(i+2));
				cs.rule = Config.RULE_SAM;
				cs.ruleMaxValue = cs.getCardValue(i);
           		return true;
        	}
        }
        return false;
	}
	private static boolean checkThung(CardSet cs) {
		return checkThung(cs, false);
	}
	private static boolean checkThung(CardSet cs, boolean check3) {
		return checkThung(cs, check3, 0);
	}
	/**
	 * From index start, takes card i and then later cards of the same level until num_chi are
	 * gathered. The first i that reaches num_chi wins, so ruleMaxValue comes from card i.
	 */
	private static boolean checkThung(CardSet cs, boolean check3, int start) {
        int i = 0;
        int value1_0 = 0, value1 = 0, value2 = 0;
        boolean checked = false;
        int num_chi = Config.CHI_LON;
        if (cs.getSize() < Config.CHI_LON && !check3) return false;
        if (check3) num_chi = Config.CHI_NHO;
        cs.selectedCards.clear();
        for(i=start; i<cs.cards.size(); i++) {
        	value1_0 = cs.getCardLevel(i);
        	value1 = value1_0;
			cs.selectedCards.clear();
			cs.selectedCards.add(cs.getCard(i));
			for(int j=i+1; j<cs.cards.size() && !checked; j++) {
	        	value2 = cs.getCardLevel(j);
				// value1 is only ever reassigned to an equal value, so every card is compared with
				// card i's level.
				if ((value1) == value2) {
					cs.selectedCards.add(cs.getCard(j));
					if (cs.selectedCards.size() == num_chi) {
						checked = true;
						break;
					}
					value1 = value2;
				}
			}
			if (checked) break;
        }
		if (checked) {
			cs.rule = Config.RULE_THUNG;
            Card big = cs.selectedCards.get(0);
            cs.ruleMaxValue = big.value;				
            cs.ruleMaxLevel = big.level;
		}
	    return checked;
	}
	/**
	 * Needs the highest triple from checkSam plus an adjacent pair among the other cards. For
	 * example, 9 9 8 8 8 takes the 8s as the triple and the 9s as the pair, with ruleMaxValue 8
	 * from the triple's first card.
	 */
	private static boolean checkCuLu(CardSet cs) {
		cs.selectedCards.clear();
		if (checkSam(cs)) {
			for(int i=0; i<cs.getSize()-1; i++) {
				if (cs.selectedCards.contains(cs.getCard(i))) 
					continue;
				if (checkDoiFromIdx(cs, i)) {
            		cs.selectedCards.add(cs.getCard(i));
            		cs.selectedCards.add(cs.getCard(i+1));
                    cs.rule = Config.RULE_CULU;
                    cs.ruleMaxValue = cs.selectedCards.get(0).value;
                    return true;
				}
			}
		}
   		cs.rule = Config.RULE_NONE;
        cs.selectedCards.clear();
        return false;
	}
	/**
	 * The first run of four adjacent equal values; ruleMaxValue is that value.
	 */
	private static boolean checkTuQuy(CardSet cs) {
		int size = cs.getSize();
        cs.selectedCards.clear();
        int v1, v2, v3, v4;
        for(int i = 0; i<size-3; i++) {
        	v1 = cs.getCardValue(i);
        	v2 = cs.getCardValue(i+1);
        	v3 = cs.getCardValue(i+2);
        	v4 = cs.getCardValue(i+3);
        	if ((v1 == v2) && (v3 == v4) && (v2 == v3)) {
                cs.selectedCards.add(cs.getCard(i));
                cs.selectedCards.add(cs.getCard(i+1));
                cs.selectedCards.add(cs.getCard(i+2));
                cs.selectedCards.add(cs.getCard(i+3));
                cs.rule = Config.RULE_TUQUY;
                cs.ruleMaxValue = v1;
                return true;
        	}
        }
		return false;
	}
	/**
	 * Tries each start index in turn. When one level holds more than CHI_LON cards, a later start
	 * makes checkThung gather a lower group of them after the top group fails checkSanh.
	 */
	private static boolean checkThungPhaSanh(CardSet cs) {
        cs.selectedCards.clear();
        for(int i=0; i<cs.getSize(); i++) {
        	if (checkThung(cs, false, i)) {
                CardSet selected = new CardSet();
                // Checking a separate set keeps checkSanh from clearing cs.selectedCards and
                // limits the run to those same-level cards. On success, that set's selection and
                // max fields replace the ones on cs.
                selected.addCards(cs.selectedCards);
                if (checkSanh(selected)) {
                	cs.rule = Config.RULE_THUNGPHASANH;
                	cs.selectedCards = selected.selectedCards;
                	cs.ruleMaxValue = selected.ruleMaxValue;
                	cs.ruleMaxLevel = selected.ruleMaxLevel;
                    return true;
                }
        	}
        }
        cs.selectedCards.clear();
        return false;
	}
}
