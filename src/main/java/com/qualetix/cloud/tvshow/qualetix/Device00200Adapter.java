/*
 * Shows a list of air-quality device readings, one row per Device00200InfoBean, by filling an
 * inflated row layout with the bean's alias, PM2.5, temperature, humidity and CO2 values and a VOC
 * level text chosen from three string resources. The adapter keeps the list it was given and reads
 * it on every call, so the list's current contents are shown whenever the list view asks for rows.
 */
package com.qualetix.cloud.tvshow.qualetix;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qualetix.device.dv00200.Device00200InfoBean;

import java.util.List;

public class Device00200Adapter  extends BaseAdapter {
	/**
	 * Keeps the given list itself rather than a copy, so later changes to that list appear at the
	 * next redraw.
	 */
	public Device00200Adapter(List<Device00200InfoBean> devices,
			Context context) {
		super();
		this.devices = devices;
		this.context = context;
	}

	private Context context = null;
	private List<Device00200InfoBean> devices = null;
	
	public int getCount() {
		// A null list is shown as an empty list of zero rows.
		return (devices == null) ? 0 : devices.size();
	}

	public Object getItem(int position) {
		return devices.get(position);
	}

	public long getItemId(int position) {
		// Each row's id is its position, so ids move when the list order changes.
		return position;
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh row is inflated on every call and convertView is not used; for a null bean the
		// method returns null.
		View view = null;
		Device00200InfoBean bean = devices.get(position);
		if (bean != null) {
			view = LayoutInflater.from(context).inflate(R.layout.item_dv00200_bean, null);
			TextView d00200bn_txtDvName = view.findViewById(R.id.d00200bn_txtDvName);
			TextView d00200bn_txtPM25 = view.findViewById(R.id.d00200bn_txtPM25);
			TextView d00200bn_txtTempe = view.findViewById(R.id.d00200bn_txtTempe);
			TextView d00200bn_txtTempeUnit = view.findViewById(R.id.d00200bn_txtTempeUnit);
			TextView d00200bn_txtHumidity = view.findViewById(R.id.d00200bn_txtHumidity);
			TextView d00200bn_txtCO2 = view.findViewById(R.id.d00200bn_txtCO2);
			TextView d00200bn_txtVOC = view.findViewById(R.id.d00200bn_txtVOC);
		
			d00200bn_txtDvName.setText(bean.getProductInfo_Alias());
			d00200bn_txtPM25.setText(String.valueOf(bean.getProductState_PM25()));				
			d00200bn_txtTempe.setText(String.valueOf(bean.getProductState_Temperature()));				
			d00200bn_txtHumidity.setText(String.valueOf(bean.getProductState_Humidity()));	
			d00200bn_txtCO2.setText(String.valueOf(bean.getProductState_CO2()));
			// VOC values below 3 map to voc_01, 3 and 4 to voc_02, and 5 or more to voc_03; for
			// example, a reading of 4 shows voc_02.
			if(bean.getProductState_VOC() < 3) {				
				d00200bn_txtVOC.setText(context.getResources().getString(R.string.voc_01));
			} else if(bean.getProductState_VOC() < 5) {				
				d00200bn_txtVOC.setText(context.getResources().getString(R.string.voc_02));
			} else {				
				d00200bn_txtVOC.setText(context.getResources().getString(R.string.voc_03));
			}			
		}
		return view;
	}

}
