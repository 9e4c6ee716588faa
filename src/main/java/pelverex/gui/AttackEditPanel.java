package pelverex.gui;

import java.awt.FlowLayout;

import javax.swing.JComboBox;
import javax.swing.JPanel;

import pelverex.resources.SkyAttackRes;
import pelverex.save.SkyAttack;
import pelverex.util.ArrayListModel;
import pelverex.util.JBooleanLabel;
import pelverex.util.JNumberSpinner;

@SuppressWarnings("serial")
public class AttackEditPanel extends JPanel {

	private static final int GINSENG_MAX = 99;

	private SkyAttack attack;

	private JBooleanLabel lblIsValid;
	private JBooleanLabel lblIsLinked;
	private JBooleanLabel lblIsSwitched;
	private JBooleanLabel lblIsSet;
	private JComboBox<SkyAttackRes.SkyAttackName> cmbAttackName;
	private JNumberSpinner spnGinseng;

	/**
	 * set new values to the saved attack
	 * 
	 * @return new attack
	 */
	public SkyAttack getAttack() {
		// Each call builds a new SkyAttack and replaces the stored one with it.
		attack = new SkyAttack();
		attack.isvalid   = lblIsValid.getBool();
		attack.islinked  = lblIsLinked.getBool();
		attack.isswitched= lblIsSwitched.getBool();
		attack.isset     = lblIsSet.getBool();
		attack.ginseng  = spnGinseng.getValueInt();
		// get current selection from dropbox
		attack.no = cmbAttackName.getSelectedIndex();
		return attack;
	}

	/**
	 * get attack from the save structure and update data
	 * on graphic elements
	 * 
	 * @param attack
	 */
	public void setAttack(SkyAttack attack) {
		// The field keeps the argument even when null; the widgets then show the values of a new
		// SkyAttack.
		this.attack = attack;
		if (attack == null) {
			attack = new SkyAttack();
		}
		lblIsValid.setBool(attack.isvalid);
		lblIsLinked.setBool(attack.islinked);
		lblIsSwitched.setBool(attack.isswitched);
		lblIsSet.setBool(attack.isset);
		// JComboBox throws IllegalArgumentException if no is below -1 or past the end of the name
		// list.
		cmbAttackName.setSelectedIndex(attack.no);
		spnGinseng.setValue(attack.ginseng);
	}

	public AttackEditPanel() {
		initialize();
	}

	private void initialize() {
		setSize(120, 22);
		setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));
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
		cmbAttackName = new JComboBox<SkyAttackRes.SkyAttackName>();
		cmbAttackName.setModel(new ArrayListModel<SkyAttackRes.SkyAttackName>(SkyAttackRes.getInstance()
				.getSkyAttackNameList()));
		add(cmbAttackName);

		spnGinseng = new JNumberSpinner(GINSENG_MAX);
		spnGinseng.setToolTipText("Ginseng");
		add(spnGinseng);
	}

}
