/*
 * Handles a network response in one of two ways, chosen by the type given at construction. Type 0
 * turns the "result" array into rank, prize, gift_url and type maps and shows the winner breakup
 * dialog. Any other type shows result.description in an info dialog.
 */
package app.league;

public final class WinnersResponseHandler implements app.network2.ResponseListener {
	public final int type;
	public final PointsFragment owner;

	public WinnersResponseHandler(PointsFragment fragment, int requestType) {
		type = requestType;
		owner = fragment;
	}

	@Override
	public void onResponse(org.json.JSONObject response, int statusCode) {
		switch (type) {
			case 0:
				try {
					// Status is compared as a string, so a status of "200" passes and any other
					// value shows nothing.
					if (response.getString("status").equalsIgnoreCase("200")) {
						org.json.JSONArray matches = response.getJSONArray("result");
						java.util.ArrayList<java.util.HashMap<String, String>> winners = new java.util.ArrayList<>();
						// getString throws on a missing key, so one bad element ends the parse
						// with nothing shown.
						for (int i = 0; i < matches.length(); i++) {
							java.util.HashMap<String, String> args = new java.util.HashMap<>();
							org.json.JSONObject obj = matches.getJSONObject(i);
							args.put("rank", obj.getString("rank"));
							args.put("prize", obj.getString("prize"));
							args.put("gift_url", obj.getString("gift_url"));
							args.put("type", obj.getString("type"));
							winners.add(args);
						}
						// An empty result array shows no dialog.
						if (winners.size() > 0) {
							PointsFragment.showWinnerBreakupDialog(owner, winners);
						}
					}
				} catch (org.json.JSONException e) {
					e.printStackTrace();
				}
				break;
			default:
				// If any lookup throws, the exception is dropped and no dialog is shown.
				try {
					String status = response.getString("status");
					org.json.JSONObject result = response.getJSONObject("result");
					PointsFragment.showInfoDialog(owner, result.getString("description"));
				} catch (Exception e) {
				}
		}
	}
}
