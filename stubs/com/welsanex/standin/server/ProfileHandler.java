// Stand-in for the app's backend: real-name verification of the account holder or a family member with a
// mainland ID card (/api/b2c/account/idCard, RealNameModel). The server checks the card number (18 characters,
// GB 11643 check code, a real birth date), that the birth date and gender sent match the card, and that no other
// account has verified with the card; the holder's card and verified flag are kept in the Store (member/info/get
// answers them); a verified member's name, birth date and gender are updated in the member's profile.
package com.welsanex.standin.server;

import static com.welsanex.standin.server.StandInServer.ApiError;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

final class ProfileHandler {
    static final int BAD_ID_CARD = 1021;
    static final int ID_CARD_TAKEN = 1022;

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODES = "10X98765432";

    private ProfileHandler() {
    }

    static void register(StandInServer s) {
        Store st = s.store;
        // Each verified card's account.
        Map<String, Long> cardOwners = new HashMap<>();
        s.api("/api/b2c/account/idCard", true, c -> {
            c.checkAccountId();
            String name = c.need("name");
            String card = c.need("idCard").toUpperCase(Locale.ROOT);
            String birth = checkCard(card);
            String sentBirth = c.str("birth");
            if (sentBirth != null && !sentBirth.startsWith(birth)) {
                throw new ApiError(BAD_ID_CARD, "The birth date does not match the ID card");
            }
            int gender = (card.charAt(16) - '0') % 2 == 1 ? 1 : 2;
            if (c.str("gender") != null && c.integer("gender", 0) != gender) {
                throw new ApiError(BAD_ID_CARD, "The gender does not match the ID card");
            }
            String memberId = c.str("memberId");
            boolean holder = memberId == null || "-1".equals(memberId);
            synchronized (st) {
                Store.Profile p = holder ? c.account.profile : c.account.members.get(memberId);
                if (p == null) throw new ApiError(StandInServer.NO_MEMBER, "No such member");
                Long owner = cardOwners.get(card);
                if (owner != null && owner != c.account.id && st.account(owner) != null) {
                    throw new ApiError(ID_CARD_TAKEN, "This ID card is already verified by another account");
                }
                cardOwners.put(card, c.account.id);
                p.name = name;
                p.birth = birth;
                p.gender = String.valueOf(gender);
                p.updateTime = Store.now();
                if (holder) {
                    c.account.idCard = card;
                    c.account.verified = true;
                }
            }
            return null;
        });
    }

    /** The card's birth date as yyyy-MM-dd, or an ApiError when the number is not a valid card. */
    private static String checkCard(String card) {
        if (card.length() != 18) throw new ApiError(BAD_ID_CARD, "The ID card number must have 18 characters");
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            char ch = card.charAt(i);
            if (ch < '0' || ch > '9') throw new ApiError(BAD_ID_CARD, "Invalid ID card number");
            sum += (ch - '0') * WEIGHTS[i];
        }
        if (CHECK_CODES.charAt(sum % 11) != card.charAt(17)) throw new ApiError(BAD_ID_CARD, "Invalid ID card number");
        SimpleDateFormat in = new SimpleDateFormat("yyyyMMdd", Locale.ROOT);
        in.setLenient(false);
        try {
            Date d = in.parse(card.substring(6, 14));
            if (d.after(new Date())) throw new ApiError(BAD_ID_CARD, "Invalid ID card number");
            return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(d);
        } catch (ParseException e) {
            throw new ApiError(BAD_ID_CARD, "Invalid ID card number");
        }
    }
}
