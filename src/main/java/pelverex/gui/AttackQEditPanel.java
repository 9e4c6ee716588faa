package pelverex.gui;

import java.awt.FlowLayout;

import javax.swing.JComboBox;
import javax.swing.JPanel;

import pelverex.resources.SkyAttackRes;
import pelverex.save.SkyAttackQ;
import pelverex.util.ArrayListModel;
import pelverex.util.JBooleanLabel;
import pelverex.util.JNumberSpinner;

@SuppressWarnings("serial")
public class AttackQEditPanel extends JPanel {

	private static final int GINSENG_MAX = 99;
	private static final int PP_MAX = 99;

	private SkyAttackQ attack;

	private JBooleanLabel lblIsValid;
	private JBooleanLabel lblIsLinked;
	private JBooleanLabel lblIsSwitched;
	private JBooleanLabel lblIsSet;
	private JBooleanLabel lblIsSealed;
	private JComboBox<SkyAttackRes.SkyAttackName> cmbAttackName;
	private JNumberSpinner spnGinseng;
	private JNumberSpinner spnPP;

	/**
	 * set new values to the saved attack
	 * 
	 * @return new attack
	 */
	public SkyAttackQ getAttackQ() {
		// A fresh SkyAttackQ is created on each call and becomes the stored attack.
		attack = new SkyAttackQ();
		attack.isvalid   = lblIsValid.getBool();
		attack.islinked  = lblIsLinked.getBool();
		attack.isswitched= lblIsSwitched.getBool();
		attack.isset     = lblIsSet.getBool();
		attack.issealed  = lblIsSealed.getBool();
		// The selected index is taken as the attack number; the name list order must match, and no
		// selection yields -1.
		attack.no = cmbAttackName.getSelectedIndex();
		attack.ginseng  = spnGinseng.getValueInt();
		attack.pp  = spnPP.getValueInt();
		return attack;
	}
	/**
	 * get attack from the save structure and update data
	 * on graphic elements
	 * 
	 * @param attack
	 */
	public void setAttackQ(SkyAttackQ attack) {
		// The field holds the argument as given, null included; a null shows the defaults of a new
		// SkyAttackQ.
		this.attack = attack;
		if (attack == null) {
			attack = new SkyAttackQ();
		}
		lblIsValid.setBool(attack.isvalid);
		lblIsLinked.setBool(attack.islinked);
		lblIsSwitched.setBool(attack.isswitched);
		lblIsSet.setBool(attack.isset);
		lblIsSealed.setBool(attack.issealed);
		// JComboBox throws IllegalArgumentException for an index below -1 or beyond the list,
		// leaving ginseng and PP unchanged.
		cmbAttackName.setSelectedIndex(attack.no);
		spnGinseng.setValue(attack.ginseng);
		spnPP.setValue(attack.pp);
	}

	public AttackQEditPanel() {
		initialize();
	}

	private void initialize() {
		setSize(120, 22);
		setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));
		// Flags appear in the order they are added: valid, linked, switched, set, sealed.
		lblIsValid = new JBooleanLabel();
		lblIsValid.setToolTipText("is valid");
		add(lblIsValid);
		lblIsLinked = new JBooleanLabel();
		lblIsLinked.setToolTipText("is linked");
		add(lblIsLinked);
		lblIsSwitched = new JBooleanLabel();
		lblIsSwitched.setToolTipText("is switched on");
		add(lblIsSwitched);
		lblIsSet = new JBooleanLabel();
		lblIsSet.setToolTipText("is set");
		add(lblIsSet);
		lblIsSealed = new JBooleanLabel();
		lblIsSealed.setToolTipText("is sealed?");
		add(lblIsSealed);
		cmbAttackName = new JComboBox<SkyAttackRes.SkyAttackName>();
		cmbAttackName.setModel(new ArrayListModel<SkyAttackRes.SkyAttackName>(SkyAttackRes.getInstance()
				.getSkyAttackNameList()));
		add(cmbAttackName);

		spnGinseng = new JNumberSpinner(GINSENG_MAX);
		spnGinseng.setToolTipText("Ginseng");
		add(spnGinseng);
		spnPP = new JNumberSpinner(PP_MAX);
		spnPP.setToolTipText("PP");
		add(spnPP);
	}

}
